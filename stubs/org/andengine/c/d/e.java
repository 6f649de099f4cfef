// Stand-in for the engine's Scene: root entity with a background, touch areas and a child scene.
package org.andengine.c.d;

import java.util.ArrayList;

public class e extends org.andengine.c.c_2 {
	private boolean backgroundEnabled = true;
	private org.andengine.c.d.a.a_2 background = new org.andengine.c.d.a.a_2(org.andengine.e.a.c.a_2.b_3);
	private final ArrayList<d> touchAreas = new ArrayList<d>();
	private e childScene;
	private boolean modalUpdate, modalTouch;

	public void a(final boolean backgroundEnabled) {
		this.backgroundEnabled = backgroundEnabled;
	}

	public boolean isBackgroundEnabled() {
		return backgroundEnabled;
	}

	public void a(final org.andengine.c.d.a.a_2 background) {
		this.background = background;
	}

	public org.andengine.c.d.a.a_2 getBackground() {
		return background;
	}

	public void a(final d area) {
		touchAreas.add(area);
	}

	public boolean unregisterTouchArea(final d area) {
		return touchAreas.remove(area);
	}

	public void a(final e child) {
		a(child, false, false, false);
	}

	/**
	 * modalDraw is ignored; the engine's Scene keeps it for drawing.
	 */
	public void a(final e child, final boolean modalDraw, final boolean modalUpdate, final boolean modalTouch) {
		childScene = child;
		this.modalUpdate = modalUpdate;
		this.modalTouch = modalTouch;
	}

	public void f() {
		childScene = null;
	}

	public e getChildScene() {
		return childScene;
	}

	@Override
	protected void a(final float secondsElapsed) {
		final e child = childScene;
		if (child == null || !modalUpdate) {
			super.a(secondsElapsed);
		}
		if (child != null) {
			child.onUpdate(secondsElapsed);
		}
	}

	/** Child scene first; then the last-registered area containing the point, until one handles it. */
	public boolean onSceneTouchEvent(final org.andengine.input.a.a_2 event) {
		final e child = childScene;
		if (child != null) {
			if (child.onSceneTouchEvent(event)) {
				return true;
			}
			if (modalTouch) {
				return false;
			}
		}
		final d[] areas = touchAreas.toArray(new d[0]);
		for (int i = areas.length - 1; i >= 0; i--) {
			if (areas[i].contains(event.getX(), event.getY())) {
				final float[] local = areas[i].sceneToLocal(event.getX(), event.getY());
				if (areas[i].a(event, local[0], local[1])) {
					return true;
				}
			}
		}
		// The engine's Scene would next offer the event to its scene touch listener; this stub has
		// none.
		return false;
	}
}

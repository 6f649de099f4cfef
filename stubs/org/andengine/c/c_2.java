// Stand-in for the engine's Entity: position (centre, y up), size, rotation, scale, colour, visibility, children and updates.
package org.andengine.c;

import java.util.ArrayList;

public class c_2 {
	protected float x, y_2, D, E;
	private float rotation, scaleX = 1, scaleY = 1, alpha = 1;
	private org.andengine.e.a.c.a_2 color = org.andengine.e.a.c.a_2.a;
	private boolean visible = true, ignoreUpdate, disposed;
	private c_2 parent;
	private final ArrayList<c_2> children = new ArrayList<c_2>();
	private final ArrayList<org.andengine.b.b.a> updateHandlers = new ArrayList<org.andengine.b.b.a>();
	private final ArrayList<org.andengine.c.a.a_2> modifiers = new ArrayList<org.andengine.c.a.a_2>();

	public c_2() {
	}

	public c_2(final float x, final float y) {
		this(x, y, 0, 0);
	}

	public c_2(final float x, final float y, final float width, final float height) {
		this.x = x;
		this.y_2 = y;
		D = width;
		E = height;
	}

	public float j_() {
		return x;
	}

	public float h_() {
		return y_2;
	}

	public void e(final float x, final float y) {
		this.x = x;
		this.y_2 = y;
	}

	public float k_() {
		return D;
	}

	public float k() {
		return E;
	}

	public float l() {
		return D * scaleX;
	}

	public float getHeightScaled() {
		return E * scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(final float degrees) {
		rotation = degrees;
	}

	public void h(final float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	/**
	 * Alpha is kept apart from the colour: AndEngine's setAlpha writes the colour's alpha, and its
	 * setColor copies the given colour, alpha included, where this stores the reference.
	 */
	public void i(final float alpha) {
		this.alpha = alpha;
	}

	public float getAlpha() {
		return alpha;
	}

	public void a(final org.andengine.e.a.c.a_2 color) {
		this.color = color;
	}

	public org.andengine.e.a.c.a_2 getColor() {
		return color;
	}

	public void b(final boolean visible) {
		this.visible = visible;
	}

	public boolean g_() {
		return visible;
	}

	/**
	 * Ignored; in AndEngine culling only skips drawing off-screen entities, and this stub draws
	 * nothing.
	 */
	public void c(final boolean culling) {
	}

	public void d(final boolean ignoreUpdate) {
		this.ignoreUpdate = ignoreUpdate;
	}

	public boolean isIgnoreUpdate() {
		return ignoreUpdate;
	}

	public void d(final c_2 child) {
		if (child.parent != null) {
			throw new IllegalStateException("Entity already has a parent!");
		}
		children.add(child);
		child.parent = this;
	}

	public boolean b() {
		if (parent == null) {
			return false;
		}
		parent.children.remove(this);
		parent = null;
		return true;
	}

	/**
	 * A repeat call just sets the flag again, where AndEngine's dispose throws
	 * AlreadyDisposedException.
	 */
	public void I() {
		disposed = true;
	}

	public boolean isDisposed() {
		return disposed;
	}

	public c_2 getParent() {
		return parent;
	}

	public int getChildCount() {
		return children.size();
	}

	public c_2 getChildByIndex(final int index) {
		return children.get(index);
	}

	public void registerUpdateHandler(final org.andengine.b.b.a handler) {
		updateHandlers.add(handler);
	}

	public boolean unregisterUpdateHandler(final org.andengine.b.b.a handler) {
		return updateHandlers.remove(handler);
	}

	public void registerEntityModifier(final org.andengine.c.a.a_2 modifier) {
		modifiers.add(modifier);
	}

	public void onUpdate(final float secondsElapsed) {
		if (!ignoreUpdate) {
			a(secondsElapsed);
		}
	}

	protected void a(final float secondsElapsed) {
		for (final org.andengine.c.a.a_2 modifier : modifiers.toArray(new org.andengine.c.a.a_2[0])) {
			if (modifier.onUpdate(secondsElapsed, this)) {
				modifiers.remove(modifier);
			}
		}
		for (final org.andengine.b.b.a handler : updateHandlers.toArray(new org.andengine.b.b.a[0])) {
			handler.onUpdate(secondsElapsed);
		}
		for (final c_2 child : children.toArray(new c_2[0])) {
			if (child.parent == this) {
				child.onUpdate(secondsElapsed);
			}
		}
	}

	/** Local coordinates (from the bottom-left corner) to scene coordinates. */
	public float[] l(final float localX, final float localY) {
		final double r = Math.toRadians(-rotation);
		final float dx = (localX - D / 2) * scaleX, dy = (localY - E / 2) * scaleY;
		final float px = x + (float) (dx * Math.cos(r) - dy * Math.sin(r));
		final float py = y_2 + (float) (dx * Math.sin(r) + dy * Math.cos(r));
		return parent == null ? new float[] { px, py } : parent.l(px, py);
	}

	public float[] sceneToLocal(final float sceneX, final float sceneY) {
		final float[] p = parent == null ? new float[] { sceneX, sceneY } : parent.sceneToLocal(sceneX, sceneY);
		final double r = Math.toRadians(rotation);
		final float dx = p[0] - x, dy = p[1] - y_2;
		return new float[] { (float) (dx * Math.cos(r) - dy * Math.sin(r)) / scaleX + D / 2,
				(float) (dx * Math.sin(r) + dy * Math.cos(r)) / scaleY + E / 2 };
	}

	/**
	 * Draws nothing; AndEngine's draw renders the entity and its visible children.
	 */
	public void a(final org.andengine.opengl.util.e glState, final org.andengine.b.a.b camera) {
	}

	protected void a_(final org.andengine.opengl.util.e glState, final org.andengine.b.a.b camera) {
	}
}

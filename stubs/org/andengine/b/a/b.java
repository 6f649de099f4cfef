// Stand-in for the engine's Camera: centre, size, chased entity and HUD.
package org.andengine.b.a;

public class b {
	private final float width, height;
	private float centerX, centerY;
	private org.andengine.c.c_2 chase;
	private org.andengine.b.a.a.a_2 hud;

	public b(final float x, final float y, final float width, final float height) {
		this.width = width;
		this.height = height;
		centerX = x + width / 2;
		centerY = y + height / 2;
	}

	public float n() {
		return centerX;
	}

	public float o() {
		return centerY;
	}

	public float j() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/** Sets the centre at once. */
	public void d(final float x, final float y) {
		centerX = x;
		centerY = y;
	}

	/** Sets the centre (a target that a smooth camera moves to). */
	public void b(final float x, final float y) {
		d(x, y);
	}

	public void a(final org.andengine.c.c_2 chase) {
		this.chase = chase;
	}

	public org.andengine.c.c_2 e() {
		return chase;
	}

	public void a(final org.andengine.b.a.a.a_2 hud) {
		this.hud = hud;
	}

	public org.andengine.b.a.a.a_2 getHUD() {
		return hud;
	}

	public void a_(final float secondsElapsed) {
		if (hud != null) {
			hud.onUpdate(secondsElapsed);
		}
		if (chase != null) {
			final float[] p = chase.l(chase.k_() / 2, chase.k() / 2);
			b(p[0], p[1]);
		}
	}

	/** Camera pixels (origin bottom-left, y up) to scene coordinates. */
	public float[] surfaceToScene(final float x, final float y) {
		return new float[] { n() - j() / 2 + x * j() / width, o() - getHeight() / 2 + y * getHeight() / height };
	}
}

// Stand-in for the engine's SmoothCamera (with bounds and zoom): b() sets a target that the centre moves towards, at a capped speed, on each update.
package org.andengine.b.a;

public class c extends b {
	private final float maxVelocityX, maxVelocityY;
	private float targetX, targetY, zoom = 1;
	private float boundsMinX, boundsMinY, boundsMaxX, boundsMaxY;
	private boolean boundsEnabled;

	public c(final float x, final float y, final float width, final float height, final float maxVelocityX,
			final float maxVelocityY, final float maxZoomFactorChange) {
		super(x, y, width, height);
		this.maxVelocityX = maxVelocityX;
		this.maxVelocityY = maxVelocityY;
		targetX = n();
		targetY = o();
	}

	@Override
	public float j() {
		return super.j() / zoom;
	}

	@Override
	public float getHeight() {
		return super.getHeight() / zoom;
	}

	public void a(final float minX, final float minY, final float maxX, final float maxY) {
		boundsMinX = minX;
		boundsMinY = minY;
		boundsMaxX = maxX;
		boundsMaxY = maxY;
	}

	public void a(final boolean enabled) {
		boundsEnabled = enabled;
	}

	/**
	 * maxZoomFactorChange is ignored and zoom takes effect at once, whereas AndEngine's
	 * SmoothCamera moves the zoom toward its target by at most that much per second.
	 */
	public void e(final float zoom) {
		this.zoom = zoom;
		super.d(bound(n(), boundsMinX, boundsMaxX, j()), bound(o(), boundsMinY, boundsMaxY, getHeight()));
	}

	public float t() {
		return zoom;
	}

	public void a(final org.andengine.c.c_2 chase, final float zoom) {
		a(chase);
		e(zoom);
	}

	@Override
	public void b(final float x, final float y) {
		targetX = x;
		targetY = y;
	}

	@Override
	public void d(final float x, final float y) {
		targetX = x;
		targetY = y;
		super.d(bound(x, boundsMinX, boundsMaxX, j()), bound(y, boundsMinY, boundsMaxY, getHeight()));
	}

	@Override
	public void a_(final float secondsElapsed) {
		super.a_(secondsElapsed);
		final float dx = step(targetX - n(), maxVelocityX * secondsElapsed);
		final float dy = step(targetY - o(), maxVelocityY * secondsElapsed);
		super.d(bound(n() + dx, boundsMinX, boundsMaxX, j()), bound(o() + dy, boundsMinY, boundsMaxY, getHeight()));
	}

	private static float step(final float difference, final float max) {
		return Math.max(-max, Math.min(max, difference));
	}

	private float bound(final float center, final float min, final float max, final float size) {
		if (!boundsEnabled) {
			return center;
		}
		if (max - min < size) {
			return (min + max) / 2;
		}
		return Math.max(min + size / 2, Math.min(max - size / 2, center));
	}
}

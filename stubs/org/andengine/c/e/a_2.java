// Stand-in for the engine's RectangularShape: a shape that is also a touch area.
package org.andengine.c.e;

public class a_2 extends b implements org.andengine.c.d.d {
	public a_2(final float x, final float y, final float width, final float height) {
		super(x, y, width, height);
	}

	@Override
	public boolean contains(final float sceneX, final float sceneY) {
		final float[] p = sceneToLocal(sceneX, sceneY);
		return p[0] >= 0 && p[0] <= D && p[1] >= 0 && p[1] <= E;
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 event, final float localX, final float localY) {
		return false;
	}
}

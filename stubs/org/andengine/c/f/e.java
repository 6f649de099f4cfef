// Stand-in for the engine's Sprite: a rectangle showing a texture region, sized to it.
package org.andengine.c.f;

import org.andengine.opengl.c.d.b;

public class e extends org.andengine.c.e.a_2 {
	protected b ab;
	private boolean flippedHorizontal;

	public e(final float x, final float y, final b region, final org.andengine.opengl.d.e vbo) {
		this(x, y, region, vbo, null);
	}

	public e(final float x, final float y, final b region, final org.andengine.opengl.d.e vbo, final org.andengine.opengl.b.g shader) {
		super(x, y, region.getWidth(), region.getHeight());
		ab = region;
	}

	public b u() {
		return ab;
	}

	public void f(final boolean flipped) {
		flippedHorizontal = flipped;
	}

	public boolean isFlippedHorizontal() {
		return flippedHorizontal;
	}
}

// Stand-in for the engine's TiledSprite: a sprite showing one tile of a tiled region.
package org.andengine.c.f;

import org.andengine.opengl.c.d.c;

public class f extends e {
	private int tileIndex;

	public f(final float x, final float y, final c region, final org.andengine.opengl.d.e vbo) {
		this(x, y, region, vbo, null);
	}

	public f(final float x, final float y, final c region, final org.andengine.opengl.d.e vbo, final org.andengine.opengl.b.g shader) {
		super(x, y, region, vbo, shader);
	}

	public void c(final int tileIndex) {
		if (tileIndex < 0 || tileIndex >= ((c) ab).getTileCount()) {
			throw new IndexOutOfBoundsException("Tile " + tileIndex + " of " + ((c) ab).getTileCount());
		}
		// Only stored; the engine's TiledSprite also redraws the tile.
		this.tileIndex = tileIndex;
	}

	public int r() {
		return tileIndex;
	}
}

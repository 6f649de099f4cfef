// Stand-in for AndEngine's TiledTextureRegion: a region cut into columns x rows tiles, numbered row by row.
package org.andengine.opengl.c.d;

import org.andengine.opengl.c.Texture;

public class c extends b {
	private final int columns, rows;
	private final b[] tiles;

	/** width and height are the whole region's; getWidth()/getHeight() give one tile's. */
	public c(final Texture texture, final float x, final float y, final float width, final float height, final String name,
			final int columns, final int rows) {
		super(texture, x, y, width / columns, height / rows, name);
		this.columns = columns;
		this.rows = rows;
		tiles = new b[columns * rows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new b(texture, x + i % columns * getWidth(), y + i / columns * getHeight(), getWidth(), getHeight(), name);
		}
	}

	public b a(final int tileIndex) {
		return tiles[tileIndex];
	}

	public int getTileCount() {
		return tiles.length;
	}

	public int getColumns() {
		return columns;
	}

	public int getRows() {
		return rows;
	}
}

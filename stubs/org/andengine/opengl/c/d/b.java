// Stand-in for AndEngine's TextureRegion: a named rectangle of a texture.
package org.andengine.opengl.c.d;

import org.andengine.opengl.c.Texture;

/**
 * Only stores the rectangle; AndEngine's TextureRegion also computes texture UV coordinates.
 */
public class b {
	private final Texture texture;
	private final float x, y, width, height;
	private final String name;

	public b(final Texture texture, final float x, final float y, final float width, final float height, final String name) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.name = name;
	}

	public Texture getTexture() {
		return texture;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public String getName() {
		return name;
	}
}

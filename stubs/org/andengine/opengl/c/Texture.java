// Stand-in for AndEngine's Texture (ITexture): a size, a name and a loaded state; no pixels.
package org.andengine.opengl.c;

import android.content.res.AssetManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture {
	private final TextureManager manager;
	private final String name;
	private final int width, height;

	public Texture(final TextureManager manager, final String name, final int width, final int height) {
		this.manager = manager;
		this.name = name;
		this.width = width;
		this.height = height;
	}

	/** A texture the size of the PNG asset at path, read from its IHDR header; a missing asset throws IOException. */
	public static Texture fromAsset(final TextureManager manager, final AssetManager assets, final String path) throws IOException {
		final int[] size = pngSize(assets, path);
		return new Texture(manager, path, size[0], size[1]);
	}

	public static int[] pngSize(final AssetManager assets, final String path) throws IOException {
		final InputStream in = assets.open(path);
		try {
			final DataInputStream data = new DataInputStream(in);
			final byte[] head = new byte[16];
			data.readFully(head);
			if (!new String(head, 1, 3, "ISO-8859-1").equals("PNG") || !new String(head, 12, 4, "ISO-8859-1").equals("IHDR")) {
				throw new IOException("Not a PNG: " + path);
			}
			return new int[] { data.readInt(), data.readInt() };
		} finally {
			in.close();
		}
	}

	public void load() {
		manager.load(this);
	}

	public void unload() {
		manager.unload(this);
	}

	public boolean isLoaded() {
		return manager.isLoaded(this);
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}

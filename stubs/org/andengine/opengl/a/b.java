// Stand-in for AndEngine's FontFactory: fonts from assets; a missing asset fails as Typeface.createFromAsset does.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

import java.io.IOException;

public class b {
	private static String basePath = "";

	public static void a(final String assetBasePath) {
		basePath = assetBasePath;
	}

	public static a_2 a(final FontManager manager, final org.andengine.opengl.c.a.a.a_2 texture, final AssetManager assets,
			final String asset, final float size, final boolean antiAlias, final int color) {
		final String path = basePath + asset;
		try {
			assets.open(path).close();
		} catch (final IOException e) {
			throw new RuntimeException("Font asset not found " + path, e);
		}
		return new a_2(manager, texture, path, size);
	}

	public static a_2 a(final FontManager manager, final org.andengine.opengl.c.a.a.a_2 texture, final AssetManager assets,
			final String asset, final float size, final boolean antiAlias, final int color, final float strokeWidth,
			final int strokeColor) {
		// Stroke width and colour are dropped: a plain font, where the engine builds a StrokeFont.
		return a(manager, texture, assets, asset, size, antiAlias, color);
	}
}

// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory.
package org.andengine.opengl.c.a.a;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.c.Texture;

public class b {
	private static String basePath = "";

	public static void a(final String assetBasePath) {
		basePath = assetBasePath;
	}

	/** A region the size of the PNG asset placed at (x, y) in the atlas; a missing asset fails. */
	public static org.andengine.opengl.c.d.b a(final a_2 atlas, final Context context, final String asset, final int x, final int y) {
		final String path = basePath + asset;
		try {
			final int[] size = Texture.pngSize(context.getAssets(), path);
			return new org.andengine.opengl.c.d.b(atlas, x, y, size[0], size[1], path);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + path, e);
		}
	}
}

// Stand-in for AndEngine's BitmapTextureAtlas.
package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.Texture;
import org.andengine.opengl.c.TextureManager;
import org.andengine.opengl.c.f;

public class a_2 extends Texture {
	public a_2(final TextureManager manager, final int width, final int height, final f options) {
		// Options ignored; the engine applies them.
		super(manager, null, width, height);
	}

	public void g() {
		load();
	}

	public void h() {
		unload();
	}
}

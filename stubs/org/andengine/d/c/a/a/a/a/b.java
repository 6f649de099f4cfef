// Stand-in for AndEngine's TexturePack (texture-packer extension): the pack's texture and its regions.
package org.andengine.d.c.a.a.a.a;

import org.andengine.opengl.c.Texture;

public class b {
	private final Texture texture;
	private final j library;

	b(final Texture texture, final j library) {
		this.texture = texture;
		this.library = library;
	}

	public j a() {
		return library;
	}

	public void b() {
		texture.load();
	}

	public void c() {
		texture.unload();
	}
}

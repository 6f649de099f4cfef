// Stand-in for AndEngine's Font (and StrokeFont): an asset font at a size; no glyphs are rendered.
package org.andengine.opengl.a;

public class a_2 {
	private final FontManager manager;
	private final org.andengine.opengl.c.a.a.a_2 texture;
	private final String name;
	private final float size;

	a_2(final FontManager manager, final org.andengine.opengl.c.a.a.a_2 texture, final String name, final float size) {
		this.manager = manager;
		this.texture = texture;
		this.name = name;
		this.size = size;
	}

	public void d() {
		texture.g();
		manager.load(this);
	}

	public String getName() {
		return name;
	}

	public float getSize() {
		return size;
	}
}

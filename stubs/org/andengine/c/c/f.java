// Stand-in for the engine's Rectangle.
package org.andengine.c.c;

public class f extends org.andengine.c.e.a_2 {
	public f(final float x, final float y, final float width, final float height, final org.andengine.opengl.d.e vbo) {
		super(x, y, width, height);
	}
}

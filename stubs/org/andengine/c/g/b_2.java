// Stand-in for the engine's Text: keeps its string; its size is estimated from the font size.
package org.andengine.c.g;

public class b_2 extends org.andengine.c.e.a_2 {
	private final org.andengine.opengl.a.a_2 font;
	private CharSequence text;

	public b_2(final float x, final float y, final org.andengine.opengl.a.a_2 font, final CharSequence text,
			final org.andengine.opengl.d.e vbo, final org.andengine.opengl.b.g shader) {
		super(x, y, 0, font.getSize());
		this.font = font;
		a(text);
	}

	public b_2(final float x, final float y, final org.andengine.opengl.a.a_2 font, final CharSequence text, final c options,
			final org.andengine.opengl.d.e vbo) {
		this(x, y, font, text, vbo, null);
	}

	public void a(final CharSequence text) {
		this.text = text;
		D = text.length() * font.getSize() * 0.6f;
	}

	public CharSequence getText() {
		return text;
	}
}

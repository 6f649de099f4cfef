// Stand-in for the engine's colour Background.
package org.andengine.c.d.a;

public class a_2 {
	private final org.andengine.e.a.c.a_2 color;

	public a_2(final org.andengine.e.a.c.a_2 color) {
		this.color = color;
	}

	public org.andengine.e.a.c.a_2 getColor() {
		return color;
	}
}

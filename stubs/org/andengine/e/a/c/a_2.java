// Stand-in for AndEngine's Color (components 0..1).
package org.andengine.e.a.c;

public class a_2 {
	public static final a_2 a = new a_2(1, 1, 1, 1), b_3 = new a_2(0, 0, 0, 1), e = new a_2(0, 1, 0, 1);

	/**
	 * Final here; the engine's Color has setters.
	 */
	private final float red, green, blue, alpha;

	public a_2(final float red, final float green, final float blue, final float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public float getAlpha() {
		return alpha;
	}
}

// Stand-in for AndEngine's MathUtils (angle conversion).
package org.andengine.e.f;

public class a_2 {
	public static float b(final float degrees) {
		return (float) Math.toRadians(degrees);
	}
}

// Stand-in for one of AndEngine's shader programs: a placeholder.
package org.andengine.opengl.b;

public class b_2 extends g {
	private static final b_2 INSTANCE = new b_2();

	public static b_2 a() {
		return INSTANCE;
	}
}

// Stand-in for one of AndEngine's shader programs (the one sprites use by default): a placeholder.
package org.andengine.opengl.b;

public class d extends g {
	private static final d INSTANCE = new d();

	public static d a() {
		return INSTANCE;
	}
}

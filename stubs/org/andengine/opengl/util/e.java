// Stand-in for AndEngine's GLState: matrix and GL state calls are no-ops, nothing is drawn.
package org.andengine.opengl.util;

public class e {
	public void d() {
	}

	public void j() {
	}

	public void k() {
	}

	public void a(final float x, final float y, final float z) {
	}
}

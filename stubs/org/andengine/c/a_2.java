// Stand-in for the engine's background entity (the base of the project's ParallaxBackground); draws nothing.
package org.andengine.c;

public class a_2 extends c_2 {
	public void b(final org.andengine.opengl.util.e glState, final org.andengine.b.a.b camera) {
	}
}

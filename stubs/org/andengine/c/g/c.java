// Stand-in for the engine's TextOptions (alignment only matters when drawing, so nothing is kept).
package org.andengine.c.g;

public class c {
	public c(final org.andengine.e.a.a.a_2 align) {
	}
}

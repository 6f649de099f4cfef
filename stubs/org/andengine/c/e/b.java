// Stand-in for the engine's Shape: an entity with a blend function (nothing is drawn).
package org.andengine.c.e;

public class b extends org.andengine.c.c_2 {
	public b(final float x, final float y, final float width, final float height) {
		super(x, y, width, height);
	}

	public void a(final int sourceBlend, final int destinationBlend) {
	}
}

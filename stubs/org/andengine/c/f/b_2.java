// Stand-in for the engine's IAnimationListener.
package org.andengine.c.f;

public interface b_2 {
	/** Animation started. */
	void a(a_2 sprite, int initialLoopCount);

	/** Frame changed. */
	void a(a_2 sprite, int oldFrameIndex, int newFrameIndex);

	/** One loop finished. */
	void b(a_2 sprite, int remainingLoopCount, int initialLoopCount);

	/** Animation finished. */
	void a(a_2 sprite);
}

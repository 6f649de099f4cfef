// Stand-in for the engine's IUpdateHandler.
package org.andengine.b.b;

public interface a {
	void onUpdate(float secondsElapsed);
}

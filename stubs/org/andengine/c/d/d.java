// Stand-in for the engine's ITouchArea.
package org.andengine.c.d;

public interface d {
	boolean contains(float sceneX, float sceneY);

	float[] sceneToLocal(float sceneX, float sceneY);

	/** Called with the area's local coordinates; true when handled. */
	boolean a(org.andengine.input.a.a_2 event, float localX, float localY);
}

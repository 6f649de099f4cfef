// Stand-in for the engine's EngineOptions: holds the camera.
package org.andengine.b.c;

public class a {
	private final org.andengine.b.a.b camera;

	public a(final org.andengine.b.a.b camera) {
		this.camera = camera;
	}

	public org.andengine.b.a.b getCamera() {
		return camera;
	}
}

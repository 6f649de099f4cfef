// Stand-in for AndEngine's TextureManager: keeps which textures are loaded.
package org.andengine.opengl.c;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<Texture> loaded = new HashSet<Texture>();

	void load(final Texture texture) {
		loaded.add(texture);
	}

	void unload(final Texture texture) {
		loaded.remove(texture);
	}

	public boolean isLoaded(final Texture texture) {
		return loaded.contains(texture);
	}
}

// Stand-in for AndEngine's SoundManager: keeps the sounds it created.
package org.andengine.a.c;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	private final List<a_2> sounds = new ArrayList<a_2>();

	void add(final a_2 sound) {
		sounds.add(sound);
	}

	public List<a_2> getAll() {
		return sounds;
	}
}

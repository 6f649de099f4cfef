// Stand-in for AndEngine's MusicManager: keeps the music it created.
package org.andengine.a.b;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<a_2> music = new ArrayList<a_2>();

	void add(final a_2 entry) {
		music.add(entry);
	}

	public List<a_2> getAll() {
		return music;
	}
}

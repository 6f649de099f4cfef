// Stand-in for AndEngine's Sound: playing, volume and looping state; no audio is played.
package org.andengine.a.c;

public class a_2 {
	private final String path;
	private boolean playing, looping;
	private float volume = 1;
	private int playCount;

	a_2(final String path) {
		this.path = path;
	}

	public void a(final float volume) {
		this.volume = volume;
	}

	public void a(final boolean looping) {
		this.looping = looping;
	}

	/** play */
	public void d() {
		playing = true;
		playCount++;
	}

	/** stop */
	public void f() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public int getPlayCount() {
		return playCount;
	}

	public float getVolume() {
		return volume;
	}

	public boolean isLooping() {
		return looping;
	}

	public String getPath() {
		return path;
	}
}

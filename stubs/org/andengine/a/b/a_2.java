// Stand-in for AndEngine's Music: playing, volume and looping state; no audio is played.
package org.andengine.a.b;

public class a_2 {
	private final String path;
	private boolean playing, looping;
	private float volume = 1;

	a_2(final String path) {
		this.path = path;
	}

	public void a(final float volume) {
		this.volume = volume;
	}

	public void a(final boolean looping) {
		this.looping = looping;
	}

	/** pause */
	public void d() {
		playing = false;
	}

	/** resume: starts playing where it was paused */
	public void e() {
		playing = true;
	}

	public boolean isPlaying() {
		return playing;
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

package com.velveria.constructioncity.manager;

/**
 * Plays the game's sounds through GameManager, so the sound setting applies.
 */
public class SoundManager {
	private static final SoundManager INSTANCE = new SoundManager();

	public static SoundManager getInstance() {
		return INSTANCE;
	}

	public void play(final org.andengine.a.c.a_2 sound) {
		GameManager.getInstance().playSound(sound);
	}
}

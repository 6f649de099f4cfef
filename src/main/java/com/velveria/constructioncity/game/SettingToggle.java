/*
 * A tiled switch that flips one GameManager setting, chosen by its setting code, when event.g()
 * holds. It updates its own tile, stores the setting, and then plays the button sound.
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.GameManager;

/**
 * A menu switch for one setting; tile 0 shows it on, tile 1 off.
 */
public class SettingToggle extends org.andengine.c.f.f {
	/**
	 * Setting codes. Any value other than MUSIC or SOUND falls through to vibration.
	 */
	static final int MUSIC = 0, SOUND = 1, VIBRATE = 2;
	private final int setting;

	SettingToggle(float x, float y, org.andengine.opengl.c.d.c region, org.andengine.opengl.d.e vbo, int setting) {
		super(x, y, region, vbo);
		this.setting = setting;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
		if (!event.g())
			return true;
		final GameManager manager = GameManager.getInstance();
		// enable is true when r() returns 1, and in that case c gets 0. Otherwise enable is false
		// and c gets 1.
		final boolean enable = r() == 1;
		c(enable ? 0 : 1);
		if (setting == MUSIC) {
			manager.setMusicEnabled(enable);
			// For music, the setting is stored first and then the music is resumed or paused to
			// match at once.
			if (enable)
				manager.resumeMusic();
			else
				manager.pauseMusic();
		} else if (setting == SOUND) {
			manager.setSoundEnabled(enable);
		} else {
			manager.setVibrateEnabled(enable);
		}
		// The sound is requested after the new setting is stored, for every setting code.
		manager.playButtonSound();
		return true;
	}
}

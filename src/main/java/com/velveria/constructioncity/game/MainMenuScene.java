/*
 * Builds the main menu scene: a background sprite, a play button that opens level select, and
 * three SettingToggle switches for music, sound and vibration. The background is passed only to d,
 * while all four buttons go through one loop that passes each to d and a. The toggles are kept in
 * public final fields.
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.GameManager;

/**
 * The main menu: background, play button and the music, sound and vibration toggles.
 */
public class MainMenuScene extends org.andengine.c.d.e {
	public final SettingToggle musicToggle, soundToggle, vibrateToggle;

	public MainMenuScene(final GameManager manager, org.andengine.opengl.d.e vbo) {
		d(new org.andengine.c.f.e(400, 240, manager.menuBackgroundRegion0, vbo));
		// Acts only when event.g() holds: it plays the button sound, then asks the activity for
		// level select. It returns true for every event, including ones it ignores.
		final org.andengine.c.f.e playButton = new org.andengine.c.f.e(400, 260, manager.utilsRegion0, vbo) {
			@Override
			public boolean a(org.andengine.input.a.a_2 event, float x, float y) {
				if (event.g()) {
					manager.playButtonSound();
					manager.activity.showLevelSelect();
				}
				return true;
			}
		};
		// The toggles sit on one row at y 70, 100 pixels apart (x 560, 660, 760), each with its
		// own region and setting code.
		musicToggle = new SettingToggle(560, 70, manager.utilsRegion1, vbo, SettingToggle.MUSIC);
		soundToggle = new SettingToggle(660, 70, manager.utilsRegion26, vbo, SettingToggle.SOUND);
		vibrateToggle = new SettingToggle(760, 70, manager.utilsRegion45, vbo, SettingToggle.VIBRATE);
		for (org.andengine.c.f.e button : new org.andengine.c.f.e[] {playButton, musicToggle, soundToggle, vibrateToggle}) {
			d(button);
			a(button);
		}
	}
}

package com.velveria.constructioncity.game;

import android.content.SharedPreferences;

/**
 * Save data kept in the game's preferences file, written through the GameManager's single editor.
 */
public class SaveData {
	private final SharedPreferences preferences;
	private final SharedPreferences.Editor editor;

	public SaveData(SharedPreferences preferences, SharedPreferences.Editor editor) {
		this.preferences = preferences;
		this.editor = editor;
	}

	public void load() {
	}
}

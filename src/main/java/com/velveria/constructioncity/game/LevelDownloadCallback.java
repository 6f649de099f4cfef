/*
 * Handles the end of a shared-level download. On success, the bytes are written through
 * LevelFiles, the select scene is reloaded, and the level file "temp" is played with the selected
 * slot's world id in rate mode. On failure, an error is shown.
 */
package com.velveria.constructioncity.game;

import com.parse.GetDataCallback;
import com.parse.ParseException;
import com.velveria.constructioncity.util.LevelFiles;

/** Callback for when a shared level file download is complete */
class LevelDownloadCallback implements GetDataCallback {
	final LevelSelectHolder owner;

	LevelDownloadCallback(LevelSelectHolder owner) {
		this.owner = owner;
	}

	@Override
	public void done(byte[] data, ParseException e) {
		if (e == null) {
			// new String(data) decodes the bytes with the platform's default charset.
			LevelFiles.write(owner.owner.owner.notifier, new String(data));
			owner.owner.owner.reload();
			owner.owner.owner.launcher.playLevelFile("temp",
					owner.owner.owner.selectedSlot.getWorldId(),
					GameMode.GAME_EDITOR_LEVEL_TEST_RATE);
		} else {
			owner.owner.owner.notifier
					.show("Error: There was a problem downloading file!");
		}
	}
}

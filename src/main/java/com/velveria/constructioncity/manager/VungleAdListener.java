package com.velveria.constructioncity.manager;

import com.torreren.vg.sdk.VunglePub;

/** Pauses the music while a video ad plays and resumes it afterwards. */
class VungleAdListener implements VunglePub.EventListener {
	private final GameManager manager;

	VungleAdListener(GameManager manager) {
		this.manager = manager;
	}

	@Override
	public void onAdStart() {
		manager.pauseMusic();
	}

	@Override
	public void onAdEnd() {
		manager.resumeMusicIfEnabled();
	}
}

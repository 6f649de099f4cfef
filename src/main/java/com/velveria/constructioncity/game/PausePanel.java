package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.GameManager;

/**
 * The pause panel: a tap resumes the level. The hint label and its bar show while the game's hint
 * (instruction) is still due; PauseScene hands it to GameManager.handleHint once seen.
 */
class PausePanel extends org.andengine.c.f.e {
	private final PauseScene owner;
	private final GameManager manager;

	PausePanel(PauseScene owner, float x, float y, org.andengine.opengl.c.d.b region,
			org.andengine.opengl.d.e vbo, GameManager manager) {
		super(x, y, region, vbo);
		this.owner = owner;
		this.manager = manager;
	}

	@Override
	protected void a(final float secondsElapsed) {
		super.a(secondsElapsed);
		owner.hintLabel.b(manager.isShowInstruction());
		owner.progressBar.b(manager.isShowInstruction());
	}

	@Override
	public boolean a(final org.andengine.input.a.a_2 event, final float localX, final float localY) {
		if (event.g()) {
			manager.playButtonSound();
			owner.hide();
		}
		return true;
	}
}

package com.velveria.constructioncity.game;

/***Overlay that is kept off screen while it is hidden*/
class HiddenOverlay extends org.andengine.c.c.f {
	private boolean shown;
	final LevelSelectScene owner;

	/**
	 * Starts at the same -10000 coordinates hide() uses, with shown false.
	 */
	public HiddenOverlay(LevelSelectScene parentScene) {
		super(-10000, -10000, 800, 380, parentScene.vboManager);
		owner = parentScene;
		d(true);
		i(0f);
	}

	@Override
	public boolean g_() {
		return shown;
	}

	/**Displays this overlay as normal*/
	public void show() {
		// Repeated show or hide calls have no effect.
		if (!shown) {
			d(false);
			e(400, 240);
			shown = true;
		}
	}

	/**Hides this overlay as normal*/
	public void hide() {
		if (shown) {
			d(true);
			e(-10000, -10000);
			shown = false;
		}
	}
}

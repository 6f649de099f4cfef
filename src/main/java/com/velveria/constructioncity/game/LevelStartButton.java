package com.velveria.constructioncity.game;

class LevelStartButton extends org.andengine.c.f.e {
	final LevelSelectScene owner;
	private int levelNumber;

	/**
	 * i is the 1-based level number, so level 1 uses a(0).
	 */
	public LevelStartButton(LevelSelectScene parentScene, float x, float y,
			int i) {
		super(x, y, parentScene.gameManager.worldIconTexture.a(i - 1),
				parentScene.vboManager, org.andengine.opengl.b.d.a());
		owner = parentScene;
		levelNumber = i;
		parentScene.a((org.andengine.c.d.d) this);
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			owner.reload();
			owner.gameManager.playButtonSound();
			// selectedSlot must be non-null here. reload runs before the level starts.
			owner.launcher.startLevel(levelNumber, owner.selectedSlot.getSlotIndex(), null);
		}
		return true;
	}
}

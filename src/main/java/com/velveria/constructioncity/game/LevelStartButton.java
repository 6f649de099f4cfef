/*
 * A world tile that starts an editor level. A touch for which g() holds reloads the owner, plays
 * the sound, and starts this world with the selected slot's index and null.
 */
package com.velveria.constructioncity.game;

class LevelStartButton extends org.andengine.c.f.e {
	final LevelSelectScene owner;
	private int worldNumber;

	/**
	 * worldNumber is 1-based, so world 1 uses a(0).
	 */
	public LevelStartButton(LevelSelectScene parentScene, float x, float y,
			int worldNumber) {
		super(x, y, parentScene.gameManager.worldIconTexture.a(worldNumber - 1),
				parentScene.vboManager, org.andengine.opengl.b.d.a());
		owner = parentScene;
		this.worldNumber = worldNumber;
		parentScene.a(this);
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			owner.reload();
			owner.gameManager.playButtonSound();
			// owner.selectedSlot must be non-null here. reload() runs before the level starts.
			owner.launcher.startLevel(worldNumber, owner.selectedSlot.getSlotIndex(), null);
		}
		return true;
	}
}

/*
 * Numbered circle for one world, locked when created. While locked, touches do nothing and the
 * number is hidden. unlock(level) stores the level, calls c() with a frame chosen from it and
 * shows the number, after which a touch plays that level of this world. lock() reverses this with
 * c(0).
 */
package com.velveria.constructioncity.game;

/***Circle button to choose world*/
class WorldButton extends org.andengine.c.f.f {
	private int selectedLevel;
	private boolean locked = true;
	private int worldNumber;
	private org.andengine.c.g.b_2 numberText;
	final LevelSelectScene owner;

	public WorldButton(LevelSelectScene parentScene, float x, float y,
			int worldNumber, int index) {
		super(x, y, parentScene.gameManager.worldButtonTexture,
				parentScene.vboManager, org.andengine.opengl.b.d.a());
		owner = parentScene;
		this.worldNumber = worldNumber;
		// The label is the world number as text, hidden until unlock().
		numberText = new org.andengine.c.g.b_2(50, 45,
				parentScene.gameManager.grilledFont,
				String.valueOf(worldNumber),
				parentScene.vboManager,
				org.andengine.opengl.b.d.a());
		numberText.b(false);
		d(numberText);
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// locked is checked first, so a locked button ignores every touch event.
		if (!locked && pSceneTouchEvent.g()) {
			owner.launcher.playUnlockedLevel(worldNumber, selectedLevel);
			owner.gameManager.playButtonSound();
		}
		return true;
	}
	
	public void unlock(int level) {
		locked = false;
		selectedLevel = level;
		// unlock(3) calls c(3), while unlock(9) calls c(7) rather than c(9).
		if (level == 9)
			c(7);
		else 
			c(level);
		numberText.b(true);
	}
	
	public void lock() {
		locked = true;	
		c(0);
		numberText.b(false);
	}
	
	public int getWorldNumber() {
		return worldNumber;
	}
}

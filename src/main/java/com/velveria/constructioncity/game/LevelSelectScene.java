package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.GameManager;

/**
 * The world selection: a WorldButton per world, locked while the world has no unlocked level;
 * levelDatabase is the launcher that plays the chosen level.
 */
public class LevelSelectScene extends org.andengine.c.d.e {
	final GameManager gameManager;
	final org.andengine.opengl.d.e vboManager;
	final org.andengine.c.d.e menuScene;
	public final LevelLauncher levelDatabase;
	final WorldButton[] worldButtons = new WorldButton[9];

	public LevelSelectScene(final GameManager gameManager, final org.andengine.opengl.d.e vboManager,
			final org.andengine.c.d.e menuScene) {
		this.gameManager = gameManager;
		this.vboManager = vboManager;
		this.menuScene = menuScene;
		levelDatabase = new LevelLauncher(this);
		d(new org.andengine.c.f.e(400, 240, gameManager.mapRegion0, vboManager));
		final int[] unlocked = gameManager.getHelper().getUnlockedLevels();
		for (int i = 0; i < worldButtons.length; i++) {
			worldButtons[i] = new WorldButton(this, 250 + 150 * (i % 3), 340 - 100 * (i / 3), i + 1, i);
			if (unlocked[i] > 0)
				worldButtons[i].unlock(i + 1);
			else
				worldButtons[i].lock();
			d(worldButtons[i]);
			a((org.andengine.c.d.d) worldButtons[i]);
		}
	}
}

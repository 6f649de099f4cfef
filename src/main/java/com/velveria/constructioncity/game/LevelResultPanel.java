package com.velveria.constructioncity.game;

import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.core.GameScene;

/** The level's result panel: retry (onAction) plays the level again through its launcher. */
class LevelResultPanel extends LevelResultScene {
	final LevelLauncher launcher;

	LevelResultPanel(LevelLauncher launcher, ConstructionCityActivity activity, org.andengine.opengl.d.e vbo,
			ShakeCamera camera, GameScene scene, boolean hasExtra) {
		super(activity, vbo, camera, scene, null, hasExtra);
		this.launcher = launcher;
	}

	@Override
	public void onAction() {
		launcher.retry();
	}
}

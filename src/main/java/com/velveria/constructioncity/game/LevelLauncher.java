package com.velveria.constructioncity.game;

import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.loader.LevelLoader;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.util.LevelFiles;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Plays levels chosen in the world selection: builds the level's scene with its pause control, pause
 * scene and result panel, and ends the level when its tasks are done or its vehicle has fallen out.
 */
public class LevelLauncher implements org.andengine.b.b.a {
	static final int LEVELS_PER_WORLD = 21;

	private final LevelSelectScene owner;
	private final GameManager manager;
	GameScene scene;
	LevelLoader loader;
	PauseScene pause;
	LevelResultScene result;
	private org.andengine.c.c_2 vehicle;
	int world, level;
	GameMode mode = GameMode.GAME_NORMAL;
	private String file;
	private boolean ended;

	LevelLauncher(final LevelSelectScene owner) {
		this.owner = owner;
		manager = owner.gameManager;
	}

	/** Plays the world's highest unlocked level; the second value is the button's tile, not a level. */
	public void playUnlockedLevel(final int world, final int tile) {
		mode = GameMode.GAME_NORMAL;
		start(world, manager.getHelper().getUnlockedLevels()[world - 1], null);
	}

	/**
	 * Tests the editor slot's level; an empty slot first gets world's first level (or file, a level
	 * file's text, when given) under the name "LEVEL" + slot.
	 */
	public void startLevel(final int world, final int slot, final String file) {
		final EditorLevel data = manager.getHelper().getEditorLevels()[slot - 1];
		try {
			if (data.isEmpty()) {
				LevelFiles.write("LEVEL" + slot, file != null ? file : new String(LevelFiles.read(
						manager.activity.getAssets().open("levels/world" + world + "/level1.lvl"))));
				manager.getHelper().updateEditorLevel(slot, world, "LEVEL" + slot, 0);
				owner.reload();
			}
			play(data.getName(), data.getWorldId(), GameMode.GAME_EDITOR_LEVEL_TEST);
		} catch (final IOException e) {
			owner.notifier.show("Error: There was a problem with the level file!");
		}
	}

	/** Plays the level file name (the downloaded level, saved as the temporary level) of world in mode. */
	public void playLevelFile(final String name, final int world, final GameMode mode) {
		try {
			play(name, world, mode);
		} catch (final IOException e) {
			owner.notifier.show("Error: There was a problem with the level file!");
		}
	}

	private void play(final String name, final int world, final GameMode mode) throws IOException {
		final String text = new String(LevelFiles.read(name));
		this.mode = mode;
		start(world, 0, text);
	}

	/** Stores the rating the row shows (one star unless another was chosen) and leaves the level. */
	void rate(final int rating) {
		owner.slotPanel.holder.rate(Math.max(rating, 1));
		owner.notifier.show("Thanks for rating!");
		scene.goBack();
	}

	/** Plays level of world from its asset, or from file (a level file's text) when that is given. */
	void start(final int world, final int level, final String file) {
		this.world = world;
		this.level = level;
		this.file = file;
		ended = false;
		manager.loadLevel(world);
		scene = new GameScene(manager.shakeCamera, manager.engine);
		scene.backScene = owner;
		scene.menuScene = owner.menuScene;
		try {
			loader = file == null ? LevelLoader.load(scene, world, level)
					: LevelLoader.load(scene, world, new ByteArrayInputStream(file.getBytes()));
		} catch (final IOException e) {
			throw new IllegalStateException("Level " + world + "-" + level + " cannot be read", e);
		}
		vehicle = manager.shakeCamera.e();
		pause = new PauseScene(manager.shakeCamera, scene, null, manager, owner.vboManager);
		result = new LevelResultPanel(this, manager.activity, owner.vboManager, manager.shakeCamera, scene,
				mode == GameMode.GAME_EDITOR_LEVEL_TEST_RATE);
		final org.andengine.c.f.e pauseButton = new org.andengine.c.f.e(750, 430, manager.utilsRegion11,
				owner.vboManager) {
			@Override
			public boolean a(final org.andengine.input.a.a_2 event, final float x, final float y) {
				if (event.g()) {
					manager.playButtonSound();
					pause.show();
				}
				return true;
			}
		};
		scene.getVehicleControls().showHud();
		manager.shakeCamera.getHUD().d(pauseButton);
		manager.shakeCamera.getHUD().a(pauseButton);
		scene.registerUpdateHandler(this);
		manager.engine.setScene(scene);
	}

	void retry() {
		scene.goBack();
		start(world, level, file);
	}

	/** Back in the level pauses it; back over a panel leaves the level. */
	public void back() {
		if (scene.getChildScene() == null)
			pause.show();
		else
			scene.goBack();
	}

	@Override
	public void onUpdate(final float secondsElapsed) {
		if (ended)
			return;
		if (loader.isCompleted()) {
			ended = true;
			if (mode != GameMode.GAME_NORMAL) {
				result.show(mode == GameMode.GAME_EDITOR_LEVEL_TEST_RATE ? PanelType.PANEL_LEVEL_COMPLETE_RATE
						: PanelType.PANEL_NO_MORE_LEVELS);
			} else if (level == LEVELS_PER_WORLD) {
				result.show(PanelType.PANEL_NO_MORE_LEVELS);
			} else {
				manager.getHelper().unlockLevel(level + (world - 1) * LEVELS_PER_WORLD, world);
				result.show(PanelType.PANEL_LEVEL_COMPLETE);
			}
		} else if (vehicle.h_() < 0) {
			ended = true;
			result.show(PanelType.PANEL_LEVEL_FAILED);
		}
	}
}

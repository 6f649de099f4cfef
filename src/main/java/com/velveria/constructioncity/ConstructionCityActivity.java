/*
 * Creates an 800x480 ShakeCamera and starts the Parse client once per process, then attaches
 * GameManager and loads the splash textures. onCreateScene returns a scene holding only the splash
 * sprite and hands the engine a Runnable that runs showMainMenu. showMainMenu builds the menu and
 * shows either the rating dialog or an interstitial. Back steps from a level to level select, to
 * the menu, and then out. Music follows onResume and onPause.
 */
package com.velveria.constructioncity;

import com.parse.Parse;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.game.LevelSelectScene;
import com.velveria.constructioncity.game.MainMenuScene;
import com.velveria.constructioncity.game.ShakeCamera;
import com.velveria.constructioncity.manager.GameManager;

/**
 * The launcher activity: splash first, then the menu resources and the main menu.
 */
public class ConstructionCityActivity extends org.andengine.ui.BaseGameActivity {
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;

	/**
	 * The flag is static, so it outlives a recreated activity in the same process, and
	 * Parse.initialize runs only for the first one.
	 */
	private static boolean sharingStarted;

	private ShakeCamera camera;
	private MainMenuScene menuScene;
	private LevelSelectScene levelSelectScene;

	@Override
	protected org.andengine.b.c.a onCreateEngineOptions() {
		camera = new ShakeCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new org.andengine.b.c.a(camera);
	}

	@Override
	protected void onCreateResources() {
		if (!sharingStarted) {
			sharingStarted = true;
			Parse.initialize(new Parse.Configuration.Builder(this).applicationId(getPackageName())
					.server(getString(R.string.sharing_server_url)).build());
		}
		GameManager.attach(this, getEngine(), camera);
		GameManager.getInstance().setAdListener();
		GameManager.getInstance().loadSplashTextures();
	}

	@Override
	protected org.andengine.c.d.e onCreateScene() {
		// The splash sprite is centred, at half the camera size (400, 240).
		final org.andengine.c.d.e splash = new org.andengine.c.d.e();
		splash.d(new org.andengine.c.f.e(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2,
				GameManager.getInstance().splashRegion, getVertexBufferObjectManager()));
		getEngine().a(new Runnable() {
			@Override
			public void run() {
				showMainMenu();
			}
		});
		return splash;
	}

	private void showMainMenu() {
		final GameManager manager = GameManager.getInstance();
		manager.loadMenu();
		menuScene = new MainMenuScene(manager, getVertexBufferObjectManager());
		// init needs the menu scene's three toggles, so it can only run after MainMenuScene is
		// built.
		manager.init(this, menuScene.musicToggle, menuScene.soundToggle, menuScene.vibrateToggle);
		manager.disposeSplashTextures();
		getEngine().setScene(menuScene);
		manager.resumeMusicIfEnabled();
		// A single menu display shows either the rating dialog or the interstitial, never both.
		if (manager.isRateDue())
			manager.showRateDialog(this);
		else
			manager.showInterstitial();
	}

	public void showLevelSelect() {
		// The level selection is built once and reused, so it keeps its mode and slots between
		// visits. It needs menuScene, which showMainMenu has already set.
		if (levelSelectScene == null)
			levelSelectScene = new LevelSelectScene(GameManager.getInstance(), getVertexBufferObjectManager(), menuScene);
		getEngine().setScene(levelSelectScene);
	}

	@Override
	public void onBackPressed() {
		final org.andengine.c.d.e scene = getEngine().getScene();
		// Back on the menu finishes the activity, and back on level select returns to the menu. In
		// a GameScene, the launcher either pauses the level or leaves it. On any other scene, back
		// is ignored.
		if (scene == menuScene)
			finish();
		else if (scene == levelSelectScene)
			getEngine().setScene(menuScene);
		else if (scene instanceof GameScene)
			levelSelectScene.launcher.back();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameManager.getInstance().resumeMusicIfEnabled();
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameManager.getInstance().pauseMusic();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A launch that has already started owns the manager and its database.
		if (GameManager.getInstance().activity == this)
			GameManager.getInstance().disposeHelper();
	}
}

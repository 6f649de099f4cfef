package com.velveria.constructioncity.game;

import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.GameManager;

/**SubScene to display the pause panel and the results of a level*/
public abstract class LevelResultScene extends org.andengine.c.d.e {

	ConstructionCityActivity activity;
	ShakeCamera camera;
	org.andengine.c.f.e background;
	private org.andengine.c.f.f titleSprite;
	private org.andengine.c.f.f continueButton;
	private org.andengine.c.f.e retryButton, menuButton, replayButton;
	/**
	 * blocked is only ever set true, so once set, hide() does nothing for the life of this scene.
	 */
	private boolean blocked, active;
	GameScene sceneController;
	private org.andengine.c.d.e parentScene;
	org.andengine.c.f.e ratingRow;
	private org.andengine.c.f.f ratingOne;
	org.andengine.c.f.f ratingTwo, ratingThree, ratingFour;
	private org.andengine.c.f.e shareButton;
	private org.andengine.c.c_2 savedTarget;
	/**
	 * The camera's zoom, read on show and handed back with savedTarget on hide.
	 */
	private float savedZoom = 0;
	/**
	 * Set by the rating buttons. ResetRatingButton sets 4.
	 */
	int selectedRating;

	public LevelResultScene(ConstructionCityActivity activity,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			ShakeCamera pCamera, GameScene pSceneController,
			org.andengine.c.d.e parentScene, boolean hasExtra) {
		a(false);
		this.activity = activity;
		camera = pCamera;
		sceneController = pSceneController;
		this.parentScene = parentScene;
		// hasExtra must be true for PANEL_LEVEL_COMPLETE_RATE and for ReplayButton, since only
		// then are replayButton and ratingRow built.
		buildPanel(pVertexBufferObjectManager, hasExtra);
	}

	/**Builds this result panel with appropriate background and buttons*/
	private void buildPanel(org.andengine.opengl.d.e pVertexBufferObjectManager,
			boolean hasExtra) {
		background = new org.andengine.c.f.e(0, 0,
				GameManager.getInstance().backgroundTexture,
				pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
		d(background);
		background.c(true);
		titleSprite = new org.andengine.c.f.f(320, 300,
				GameManager.getInstance().titleTexture,
				pVertexBufferObjectManager);
		titleSprite.c(true);
		background.d(titleSprite);
		// Starts at -10000. Only the level complete and no-more-levels layouts give it other
		// coordinates.
		shareButton = new ShareButton(this, -10000, -10000,
				GameManager.getInstance().shareTexture, pVertexBufferObjectManager);
		a(shareButton);
		shareButton.c(true);
		background.d(shareButton);
		continueButton = new ContinueButton(this, 520, 120,
				GameManager.getInstance().continueTexture,
				pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
		continueButton.c(true);
		a(continueButton);
		background.d(continueButton);
		retryButton = new RetryButton(this, 320, 120,
				GameManager.getInstance().retryTexture,
				pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
		a(retryButton);
		retryButton.c(true);
		background.d(retryButton);
		menuButton = new MenuButton(this, 120, 120,
				GameManager.getInstance().menuTexture,
				pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
		a(menuButton);
		menuButton.c(true);
		background.d(menuButton);
		if (hasExtra) {
			replayButton = new ReplayButton(this, -10000, -10000,
					GameManager.getInstance().replayTexture,
					pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
			a(replayButton);
			replayButton.c(true);
			background.d(replayButton);
			sceneController.register(replayButton);
			buildRatings(pVertexBufferObjectManager);
			d(ratingRow);
		}
	
		sceneController.register(menuButton);
		sceneController.register(retryButton);
		sceneController.register(continueButton);
		sceneController.register(titleSprite);
		sceneController.register(background);
	}

	/**Creates sprites for the rating bar that displays the users rating*/
	private void buildRatings(
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		// Starts at -10000 until ReplayButton gives it camera's n() and o().
		ratingRow = new org.andengine.c.f.e(-10000, -10000,
				GameManager.getInstance().ratingRowTexture,
				pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
		
		org.andengine.c.f.e ratingInfo = new RatingInfoButton(this, 430,
				55, GameManager.getInstance().retryTexture,
				pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
		
		ratingInfo.h(0.8f);
		a(ratingInfo);
		ratingInfo.c(true);
		ratingRow.d(ratingInfo);
		
		ratingOne = new RatingOneButton(this, 74, 55,
				GameManager.getInstance().starTexture,
				pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
		a(ratingOne);
		// ratingOne gets 0 and the others 1. ResetRatingButton later passes 0 to the other three.
		ratingOne.c(0);
		ratingOne.c(true);
		ratingRow.d(ratingOne);

		ratingTwo = new RatingTwoButton(this, 162, 55,
				GameManager.getInstance().starTexture,
				pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
		a(ratingTwo);
		ratingTwo.c(1);
		ratingTwo.c(true);
		ratingRow.d(ratingTwo);

		ratingThree = new RatingThreeButton(this, 250, 55,
				GameManager.getInstance().starTexture,
				pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
		a(ratingThree);
		ratingThree.c(1);
		ratingThree.c(true);
		ratingRow.d(ratingThree);

		ratingFour = new ResetRatingButton(this, 338, 55,
				GameManager.getInstance().starTexture,
				pVertexBufferObjectManager, org.andengine.opengl.b.b_2.a());
		a(ratingFour);
		ratingFour.c(1);
		ratingFour.c(true);
		ratingRow.d(ratingFour);

		sceneController.register(background);
		sceneController.register(ratingOne);
		sceneController.register(ratingTwo);
		sceneController.register(ratingThree);
		sceneController.register(ratingFour);
		sceneController.register(ratingInfo);

	}

	/**Displays this result panel in the appropriate layout*/
	private void showResult(PanelType type) {
		// Every type except PANEL_PAUSE ends with blocked set, so only the pause panel can be
		// hidden again.
		switch (type) {
		case PANEL_LEVEL_COMPLETE:
			shareButton.e(320, 220);
			titleSprite.c(1);
			continueButton.c(0);
			blocked = true;
			break;
		case PANEL_LEVEL_COMPLETE_RATE:
			titleSprite.c(1);
			continueButton.c(0);
			layoutComplete();
			break;
		case PANEL_LEVEL_FAILED:
			titleSprite.c(0);
			continueButton.c(1);
			layoutFailed();
			blocked = true;
			break;
		case PANEL_NO_MORE_LEVELS:
			shareButton.e(320, 220);	
			titleSprite.c(1);
			continueButton.c(0);
			layoutFailed();
			break;
		case PANEL_PAUSE:
			titleSprite.c(2);
			continueButton.c(1);
			break;
		default:
			break;
		}
		// The chased entity and zoom are read before null is passed in, so hide() can restore them.
		savedTarget = camera.e();
		savedZoom = camera.t();
		camera.a((org.andengine.c.c_2) null);
		camera.stopShake();
		// Both get camera's n() and o(). ReplayButton later passes the same values to
		// ratingRow.
		camera.d(camera.n(), camera.o());
		background.e(camera.n(), camera.o());
		camera.a((org.andengine.b.a.a.a_2) null);
		sceneController.a(this, false, true, true);
		this.active = true;
	}

	/**Displays or hides this result panel*/
	public void show(PanelType type) {
		// A second call hides. preview() never hides.
		if (!active)
			showResult(type);
		else
			hide();
	}
	
	public void preview(PanelType type) {
		if (!active)
			showResult(type);
	}
	
	/**Lays out the retry and menu buttons and makes this result panel blocking*/
	private void layoutFailed() {
		continueButton.e(-10000, -10000);
		// Retry and menu sit 100 either side of x 320.
		retryButton.e(420, 120);
		menuButton.e(220, 120);
		blocked = true;
	}

	/**Makes this result panel in the completed state*/
	private void layoutComplete() {
		continueButton.e(-10000, -10000);
		// Menu, replay and retry sit 180 apart at 140, 320 and 500. replayButton must exist here.
		retryButton.e(500, 120);
		menuButton.e(140, 120);
		replayButton.e(320, 120);
		blocked = true ;
	}

	/**hides this result panel and restores control to the game scene*/
	final void hide() {
		if (!blocked) {
			// Blocked panels skip all of this. The top panel is dismissed only after the scene is
			// restored.
			sceneController.f();
			sceneController.a(parentScene);
			this.active = false;
			// Skipped when no chased entity was captured.
			if (savedTarget != null)
				camera.a(savedTarget, savedZoom);
			if (sceneController.getTopPanel() != null)
				sceneController.getTopPanel().dismiss();
		}
	}

	public abstract void onAction();
}

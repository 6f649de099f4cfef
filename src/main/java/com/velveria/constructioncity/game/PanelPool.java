package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.SoundManager;

class PanelPool extends org.andengine.c.a.a_2 {

	final StagePanel owner;
	PanelPool(StagePanel panel, float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha);
		owner = panel;
	}

	/**
	 * Both overrides route through the named methods, so every finished fade also resets the owner
	 * panel.
	 */
	@Override
	protected void a(final Object pItem) {
		onFadeFinished((org.andengine.c.c_2) pItem);
	}

	@Override
	protected void b(final Object pItem) {
		onFadeStarted((org.andengine.c.c_2) pItem);
	}

	protected void onFadeStarted(final org.andengine.c.c_2 pEntity) {
		super.b(pEntity);
	}

	/** Hides the panel, recenters the camera and plays the panel sound */
	protected void onFadeFinished(final org.andengine.c.c_2 pEntity) {
		super.a(pEntity);
		owner.i(0);
		owner.e(-10000, -10000);
		owner.d(true);
		owner.camera.d(400, 240);
		SoundManager.getInstance().play(owner.sound);
		// Cleared last, after the owner's values are reset and the sound plays.
		owner.inUse = false;
	}
}

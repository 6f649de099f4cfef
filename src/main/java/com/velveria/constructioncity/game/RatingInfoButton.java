/*
 * A button that, when pressed, plays the button sound and passes the owner scene's selectedRating
 * to the launcher's rate.
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.GameManager;

import org.andengine.opengl.c.d.b;

/***Button at the end of the rating row: sends the rating*/
class RatingInfoButton extends org.andengine.c.f.e {
	final LevelResultScene owner;

	RatingInfoButton(LevelResultScene parentScene, float pX, float pY,
			b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pShaderProgram);
		owner = parentScene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The rating is read at press time, so it is whatever star button set selectedRating last.
		// The method returns true for every event.
		if (pSceneTouchEvent.g()) {
			GameManager.getInstance().playButtonSound();
			((LevelResultPanel) owner).launcher.rate(owner.selectedRating);
		}
		return true;
	}
}

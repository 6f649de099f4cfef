/*
 * Switches the result panel to its rating row. A touch for which g() holds plays the sound, parks
 * the owner's background at -10000,-10000, and puts ratingRow at the camera's n() and o(), where
 * showResult placed the background.
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.GameManager;

import org.andengine.opengl.c.d.b;

/***Button that hides the result panel and shows the rating row*/
class ReplayButton extends org.andengine.c.f.e {
	final LevelResultScene owner;

	ReplayButton(LevelResultScene parentScene, float pX, float pY,
			b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pShaderProgram);
		owner = parentScene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			GameManager.getInstance().playButtonSound();
			owner.background.e(-10000, -10000);
			// ratingRow exists only when the owner was built with hasExtra.
			owner.ratingRow.e(owner.camera
					.n(), owner.camera
					.o());
		}
		return true;
	}

}

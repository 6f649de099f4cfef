/*
 * On a touch for which g() holds, this plays the button sound and asks the owning result scene's
 * controller to go to the menu. Unlike ContinueButton, it does not depend on the panel's blocked
 * flag. It always returns true.
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.GameManager;

import org.andengine.opengl.c.d.b;

/***Button to return to the menu*/
class MenuButton extends org.andengine.c.f.e {
	final LevelResultScene owner;

	MenuButton(LevelResultScene parentScene, float pX, float pY,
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
			owner.sceneController.goToMenu();
		}
		return true;
	}

}

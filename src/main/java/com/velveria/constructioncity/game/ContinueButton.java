/*
 * On a touch for which g() holds, this plays the button sound and then branches on r(). When r()
 * is 1, it dismisses the controller's top panel, if there is one, and hides the owning result
 * scene. Otherwise it goes back through the scene controller and shows an ad if one is ready. It
 * always returns true.
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.GameManager;

import org.andengine.opengl.c.d.c;

/***Button to resume or to go to next level in sequence*/
class ContinueButton extends org.andengine.c.f.f {
	final LevelResultScene owner;

	ContinueButton(LevelResultScene parentScene, float pX, float pY,
			c pTextureRegion,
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
			if (r() == 1) {
				if (owner.sceneController.getTopPanel() != null)
					owner.sceneController.getTopPanel().dismiss();
				// hide() does nothing while the owner is blocked, so the panel can stay on screen.
				owner.hide();
			} else {
				owner.sceneController.goBack();
				GameManager.getInstance().showAdIfReady();
			}
		}
		return true;
	}

}

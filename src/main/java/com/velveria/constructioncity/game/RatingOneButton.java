package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.GameManager;

import org.andengine.opengl.c.d.c;

/***Rating star button that sets the rating to 1*/
class RatingOneButton extends org.andengine.c.f.f {
	final LevelResultScene owner;

	RatingOneButton(LevelResultScene parentScene, float pX, float pY,
			c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.opengl.b.g pDrawType) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pDrawType);
		owner = parentScene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			GameManager.getInstance().playButtonSound();
			owner.lastAction = 1;
			owner.ratingTwo.c(1);
			owner.ratingThree.c(1);
			owner.ratingFour.c(1);
		}
		return true;
	}

}

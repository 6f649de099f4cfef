/*
 * The fourth rating star. Any touch sets the owner's rating to 4 and calls c(0) on stars two,
 * three and four.
 */
package com.velveria.constructioncity.game;

import org.andengine.opengl.c.d.c;

/***Rating star button that sets the rating to 4*/
class ResetRatingButton extends org.andengine.c.f.f {
	final LevelResultScene owner;

	ResetRatingButton(LevelResultScene parentScene, float pX, float pY,
			c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.opengl.b.g pShaderProgram) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pShaderProgram);
		owner = parentScene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// There is no g() check, so every touch event in a gesture repeats this.
		owner.selectedRating = 4;
		owner.ratingTwo.c(0);
		owner.ratingThree.c(0);
		owner.ratingFour.c(0);
		return true;
	}

}

/*
 * A star button that holds a fixed rating. A press stores that rating in the owner scene's
 * selectedRating, where RatingInfoButton reads it, and sets the tiles of the owner's other star
 * buttons.
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.manager.GameManager;

import org.andengine.opengl.c.d.c;

/***Rating star button: a press sets the rating and fills the stars up to it*/
class RatingStarButton extends org.andengine.c.f.f {
	final LevelResultScene owner;
	private final int rating;

	RatingStarButton(LevelResultScene parentScene, float pX, float pY,
			c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.opengl.b.g pShaderProgram, int rating) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pShaderProgram);
		owner = parentScene;
		this.rating = rating;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			GameManager.getInstance().playButtonSound();
			// Each star at or below the rating gets tile 0 and each above gets 1. For example,
			// rating 2 gives ratingTwo 0 and ratingThree 1. ratingFour gets 1 whatever the rating.
			owner.selectedRating = rating;
			owner.ratingTwo.c(rating >= 2 ? 0 : 1);
			owner.ratingThree.c(rating >= 3 ? 0 : 1);
			owner.ratingFour.c(1);
		}
		return true;
	}

}

/*
 * A RatingStarButton fixed to rating 1, built with the owner scene and sprite arguments it is
 * given.
 */
package com.velveria.constructioncity.game;

import org.andengine.opengl.c.d.c;

/***Rating star button that sets the rating to 1*/
class RatingOneButton extends RatingStarButton {

	RatingOneButton(LevelResultScene parentScene, float pX, float pY,
			c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.opengl.b.g pShaderProgram) {
		// Rating 1 leaves ratingTwo, ratingThree and ratingFour on tile 1 when pressed.
		super(parentScene, pX, pY, pTextureRegion, pVertexBufferObjectManager, pShaderProgram, 1);
	}

}

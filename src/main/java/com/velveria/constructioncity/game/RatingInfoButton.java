package com.velveria.constructioncity.game;

import org.andengine.opengl.c.d.b;

/***Button at the end of the rating row*/
class RatingInfoButton extends org.andengine.c.f.e {
	final LevelResultScene owner;

	RatingInfoButton(LevelResultScene parentScene, float pX, float pY,
			b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.opengl.b.g pDrawType) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pDrawType);
		owner = parentScene;
	}
}

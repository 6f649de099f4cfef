/*
 * One repeating sprite. draw() shifts it by the scaled offset wrapped into one tile width, then
 * draws copies side by side until the limit is passed.
 */
package com.velveria.constructioncity.game;

import org.andengine.b.a.b;

public class ParallaxLayer {
	final float speed;
	final org.andengine.c.e.a_2 sprite;
	final boolean alternateOffset;
	final float tileWidth;

	public ParallaxLayer(float speed, org.andengine.c.e.a_2 sprite,
			boolean alternateOffset) {
		this.speed = speed;
		this.sprite = sprite;
		this.alternateOffset = alternateOffset;
		tileWidth = sprite.l();
	}

	/** Draws the sprite repeated up to the limit, shifted by the scaled offset */
	public void draw(org.andengine.opengl.util.e pGLState, b pCamera,
			float pOffset, float limit) {
		pGLState.j();
		// With speed 0.5, offset 300 and tileWidth 256, this gives 150, and the loop below lowers
		// it to -106. Java's % keeps the sign, so a negative result is left as is.
		float offset = speed * pOffset % tileWidth;
		if (limit == 0)
			limit = pCamera.j();
		while (offset > 0) {
			offset -= tileWidth;
		}

		pGLState.a(offset, 0, 0);
		do {
			sprite.a(pGLState, pCamera);
			// Each step is tileWidth - 1, so neighbouring copies overlap by one unit. The do-while
			// always draws at least one copy.
			pGLState.a((tileWidth - 1), 0, 0);
			offset += tileWidth;
		} while (offset < limit);
		pGLState.k();
	}

}

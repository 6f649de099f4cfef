/*
 * On a touch for which g() holds, this plays the button sound and starts a plain-text ACTION_SEND
 * holding a fixed link, launched from the owner's activity. Unlike the other result buttons, its
 * constructor takes no shader program.
 */
package com.velveria.constructioncity.game;

import android.content.Intent;

import com.velveria.constructioncity.manager.GameManager;

import org.andengine.opengl.c.d.b;

/***Button to share a link to the game*/
class ShareButton extends org.andengine.c.f.e {
	final LevelResultScene owner;

	ShareButton(LevelResultScene parentScene, float pX, float pY,
			b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		owner = parentScene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			GameManager.getInstance().playButtonSound();
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(android.content.Intent.EXTRA_TEXT, "https://store.example/store/apps/details?id=com.example.towergame");
			// Wrapping the intent with createChooser makes Android show the app picker, titled
			// "Share it!", every time.
			owner.activity.startActivity(Intent.createChooser(share, "Share it!"));
			
		}
		return true;
	}

}

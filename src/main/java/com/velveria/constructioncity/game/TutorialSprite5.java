/*
 * Stage 5 sprite for LevelScriptBuilder, placed at (400, 354) with backgroundRegion1; it keeps its
 * builder in owner.
 */
package com.velveria.constructioncity.game;

import org.andengine.opengl.c.d.b;

class TutorialSprite5 extends org.andengine.c.f.e {
	final LevelScriptBuilder owner;

	TutorialSprite5(LevelScriptBuilder builder, float pX,
			float pY, b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.opengl.b.g pShaderProgram)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pShaderProgram);
		this.owner = builder;
	}
	
	@Override
	protected void a_(org.andengine.opengl.util.e pGLState, org.andengine.b.a.b pCamera)
	{
		// pGLState.d() always follows the superclass a_, never precedes it.
		super.a_(pGLState, pCamera);
		pGLState.d();
	}
}

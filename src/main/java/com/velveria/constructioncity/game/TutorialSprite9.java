package com.velveria.constructioncity.game;

import org.andengine.opengl.c.d.b;

/**
 * Background sprite for stage 9. It keeps its builder and calls d() on the GL state after the
 * inherited a_.
 */
class TutorialSprite9 extends org.andengine.c.f.e {
	final LevelScriptBuilder owner;

	TutorialSprite9(LevelScriptBuilder paramLevelScriptBuilder, float paramFloat1,
			float paramFloat2, b paramITextureRegion,
			org.andengine.opengl.d.e paramVertexBufferObjectManager, org.andengine.opengl.b.g paramShaderProgram)
	{
		super(paramFloat1, paramFloat2, paramITextureRegion, paramVertexBufferObjectManager, paramShaderProgram);
		this.owner = paramLevelScriptBuilder;
	}
	
	@Override
	protected void a_(org.andengine.opengl.util.e paramGLState, org.andengine.b.a.b paramCamera)
	{
		super.a_(paramGLState, paramCamera);
		paramGLState.d();
	}
}

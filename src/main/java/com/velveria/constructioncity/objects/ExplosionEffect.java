/*
 * Builds a textured entity from explosionEffectTexture. During construction it adds one child,
 * effectSprite, built at 50, 92 from explosionSpriteTexture and given frameDurations and true.
 */
package com.velveria.constructioncity.objects;

import com.velveria.constructioncity.manager.GameManager;

public class ExplosionEffect extends org.andengine.c.f.e {		// efekt wybuchu
    /**
     * Eighteen entries of 60 ms each, so one pass through the frames takes 18 × 60 = 1080 ms.
     */
    private final long[] frameDurations = {60, 60, 60, 60, 60,
            60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60};


    public ExplosionEffect(float pX, float pY,
                           org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(pX, pY, GameManager.getInstance().explosionEffectTexture,
                vertexBufferObjectManager, org.andengine.opengl.b.d.a());
        c(true);

        addEffectSprite(vertexBufferObjectManager);

    }

    private void addEffectSprite(org.andengine.opengl.d.e vertexBufferObjectManager) {
    	// dodanie animowanego efektu
        org.andengine.c.f.a_2 effectSprite = new
                org.andengine.c.f.a_2(50, 92,
                GameManager.getInstance().explosionSpriteTexture, vertexBufferObjectManager);
        effectSprite.c(true);
        effectSprite.a(frameDurations, true);
        d(effectSprite);
    }
}

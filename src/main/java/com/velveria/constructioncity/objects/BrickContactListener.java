/*
 * Listener passed with the brick's delays and stages to brick.a in BrickSettleRunnable. Of its
 * four callbacks only the one-argument a does anything: it calls brick.markDestroyed, which is
 * what later lets DestroyBricksTask see the brick as destroyed.
 */
package com.velveria.constructioncity.objects;

import org.andengine.c.f.a_2;
import org.andengine.c.f.b_2;

class BrickContactListener implements b_2 {

    final BrickObject brick;

    BrickContactListener(final BrickObject brick) {
        this.brick = brick;
    }

    @Override
    public void a(final a_2 pAnimatedSprite, final int pTileColumnIndex) {

    }

    @Override
    public void a(final a_2 pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex) {

    }

    @Override
    public void b(final a_2 pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount) {

    }

    @Override
    public void a(final a_2 pAnimatedSprite) {
        brick.markDestroyed();
    }
}

/*
 * Holds the Can it was created for and works only through that can's package-visible fields, and
 * two of its four b_2 callbacks are empty.
 */
package com.velveria.constructioncity.objects;

import org.andengine.c.f.b_2;

/**
 * Listener for explosionSprite's animation. One callback queues CanExplosionTask on handler; another
 * parks both sprites at -10000, -10000.
 */
class CanListener implements b_2 {
    // beczka
    final Can can;

    CanListener(Can can) {
        this.can = can;
    }

    @Override
    public void a(org.andengine.c.f.a_2 pAnimatedSprite, int currentTileIndex) {
        // Each call queues a new CanExplosionTask, so the joint, sound and body work waits until
        // handler runs it.
        can.handler.a(new CanExplosionTask(this));
    }

    @Override
    public void b(org.andengine.c.f.a_2 pAnimatedSprite, int pInitialLoopCount, int pLoopCount) {

    }

    @Override
    public void a(org.andengine.c.f.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

    }

    @Override
    public void a(org.andengine.c.f.a_2 pAnimatedSprite) {
        // usuniêcie sprite'a
        can.explosionSprite.b(false);
        can.explosionSprite.e(-10000, -10000);
        can.explosionSprite.d(true);
        can.e(-10000, -10000);
        can.d(true);
        // This onBlockExploded hook is separate from the onBlockRemoved call that CanExplosionTask
        // makes.
        can.entityManager.onBlockExploded();
    }
}

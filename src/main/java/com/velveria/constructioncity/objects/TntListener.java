/*
 * Links a TntCan's explosion animation to its cleanup, working only through the TntCan's
 * package-visible fields.
 */
package com.velveria.constructioncity.objects;

import org.andengine.c.f.b_2;

class TntListener implements b_2 {
    // wybuchaj¹ca beczka
    final TntCan tnt;

    TntListener(TntCan tnt) {
        this.tnt = tnt;
    }

    @Override
    public void a(org.andengine.c.f.a_2 pAnimatedSprite, int currentTileIndex) {
        // Each call queues a new TntExplosionTask, which leaves the joint, sound and body work to
        // handler.
        tnt.handler.a(new TntExplosionTask(this));
    }

    @Override
    public void b(org.andengine.c.f.a_2 pAnimatedSprite, int pInitialLoopCount, int pLoopCount) {

    }

    @Override
    public void a(org.andengine.c.f.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

    }

    @Override
    public void a(org.andengine.c.f.a_2 pAnimatedSprite) {
        // usuniêcie sprite'a oraz samego obiektu z gry
        tnt.explosionSprite.b(false);
        tnt.explosionSprite.e(-10000, -10000);
        tnt.explosionSprite.d(true);
        tnt.e(-10000, -10000);
        tnt.d(true);
        // Reported only after the block and its explosion sprite have both been sent to -10000,
        // -10000.
        tnt.entityManager.onBlockExploded();
    }
}

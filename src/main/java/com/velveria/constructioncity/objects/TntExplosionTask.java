/*
 * Queued by TntListener and run on handler to finish a TntCan's explosion. It calls
 * onSpecialAction on body A of each joint in the tnt body's joint list, then calls b(false), plays
 * explosionSound and starts a 0.4f, 12f camera shake. Finally it passes the body to world.a and
 * reports onBlockRemoved to entityManager.
 */
package com.velveria.constructioncity.objects;

import com.velveria.constructioncity.manager.GameManager;

class TntExplosionTask implements Runnable {
    // aktualny listener sprite'a
    final TntListener listener;

    TntExplosionTask(TntListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        int jointsSize = listener.tnt.body.getJointList().size();

        if(jointsSize>0) {
            for(int i=0; i<jointsSize; i++) {
            	// wykonywanie special action dla wszystkich podczepionych elementów
                listener.tnt.body.getJointList().get(i).joint.getBodyA().
                        getSpecialUserData().onSpecialAction();
            }
        }

        listener.tnt.b(false);

        // odtwarzanie dŸwiêku eksplozji
        GameManager.getInstance().playSound(listener.tnt.explosionSound);
        listener.tnt.cameraShake.startShake(0.4f, 12f);

        // usuniêcie obiektu z silnika fizycznego
        listener.tnt.world.a(listener.tnt.body);
        listener.tnt.entityManager.onBlockRemoved();
    }
}

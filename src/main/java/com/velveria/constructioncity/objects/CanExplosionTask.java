/*
 * Runs on handler once for each queued instance and takes the exploded can out of play. It calls
 * onSpecialAction on body A of every joint attached to the can's body, then calls b(false), plays
 * explosionSound and starts a 0.4f, 12f camera shake. Finally it passes the body to world.a and
 * calls onBlockRemoved.
 */
package com.velveria.constructioncity.objects;

import com.velveria.constructioncity.manager.GameManager;

class CanExplosionTask implements Runnable {
    // aktualny listener sprite'a
    final CanListener listener;

    CanExplosionTask(CanListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        int jointsSize = listener.can.body.getJointList().size();

        if(jointsSize>0) {
            for(int i=0; i<jointsSize; i++) {
            	// wykonywanie special action dla wszystkich po³¹czonych  obiektów
                listener.can.body.getJointList().get(i).joint.getBodyA().
                        getSpecialUserData().onSpecialAction();
            }
        }

        listener.can.b(false);

        // odtwarzanie dŸwiêku eksplozji
        GameManager.getInstance().playSound(listener.can.explosionSound);
        listener.can.cameraShake.startShake(0.4f, 12f);

        // usuniêcie obiektu z silnika fizycznego
        listener.can.world.a(listener.can.body);
        listener.can.entityManager.onBlockRemoved();
    }
}

package com.velveria.constructioncity.objects;

/**
 * Queued through layer by BrickObject.addDestroyTask when a hit breaks the brick.
 */
class BrickSettleRunnable implements Runnable {
    final BrickObject brick;

    BrickSettleRunnable(final BrickObject brick) {
        this.brick = brick;
    }

    @Override
    public void run() {
        // Set first, so later hits queue no further runnables.
        brick.removed = true;
        // Move the body out of the world, then play the breaking animation.
        brick.body.setTransform(-312.0F, -312.0F, brick.body.getAngle());
        brick.a(brick.delays, brick.stages, false, brick.contactListener);
    }
}

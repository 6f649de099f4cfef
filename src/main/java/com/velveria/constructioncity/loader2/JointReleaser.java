/*
 * Release step for a SelfLoader: plays its magnet sound, passes its grabJoint to world.a, then
 * sets grabJoint to null.
 */
package com.velveria.constructioncity.loader2;

class JointReleaser implements Runnable {
    final SelfLoader loader;

    JointReleaser(SelfLoader selfLoader) {
        this.loader = selfLoader;
    }

    @Override
    public void run() {
        this.loader.resources.playSound(this.loader.magnetSound);
        this.loader.world.a(this.loader.grabJoint);
        this.loader.grabJoint = null;
    }
}

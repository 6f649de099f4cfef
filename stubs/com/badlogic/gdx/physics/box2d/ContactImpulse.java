// Stands in for libgdx Box2D's ContactImpulse, over jbox2d's.
package com.badlogic.gdx.physics.box2d;

import java.util.Arrays;

public class ContactImpulse {
    private final org.jbox2d.callbacks.ContactImpulse peer;

    public ContactImpulse(org.jbox2d.callbacks.ContactImpulse peer) {
        this.peer = peer;
    }

    public float[] getNormalImpulses() {
        return Arrays.copyOf(peer.normalImpulses, peer.count);
    }
}

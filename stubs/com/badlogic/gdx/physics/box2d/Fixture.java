// Stands in for libgdx Box2D's Fixture, over a jbox2d fixture.
package com.badlogic.gdx.physics.box2d;

/**
 * Unlike libgdx's, has no shape, filter or sensor accessors.
 */
public class Fixture {
    public final org.jbox2d.dynamics.Fixture peer;
    private final Body body;
    private Object userData;

    Fixture(Body body, org.jbox2d.dynamics.Fixture peer) {
        this.body = body;
        this.peer = peer;
        peer.setUserData(this);
    }

    public Body getBody() {
        return body;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }
}

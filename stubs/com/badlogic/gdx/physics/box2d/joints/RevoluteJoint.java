// Stands in for libgdx Box2D's RevoluteJoint, over jbox2d's.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class RevoluteJoint extends Joint {
    public RevoluteJoint(org.jbox2d.dynamics.joints.Joint peer) {
        super(peer);
    }

    public void setMotorSpeed(float speed) {
        ((org.jbox2d.dynamics.joints.RevoluteJoint) peer).setMotorSpeed(speed);
    }
}

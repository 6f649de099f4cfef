// Stands in for libgdx Box2D's PrismaticJoint, over jbox2d's.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class PrismaticJoint extends Joint {
    public PrismaticJoint(org.jbox2d.dynamics.joints.Joint peer) {
        super(peer);
    }

    public void setMotorSpeed(float speed) {
        ((org.jbox2d.dynamics.joints.PrismaticJoint) peer).setMotorSpeed(speed);
    }
}

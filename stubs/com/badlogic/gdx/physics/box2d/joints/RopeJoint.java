// Stands in for libgdx Box2D's RopeJoint, over jbox2d's.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

/**
 * Unlike libgdx's, offers no local anchor getters.
 */
public class RopeJoint extends Joint {
    public RopeJoint(org.jbox2d.dynamics.joints.Joint peer) {
        super(peer);
    }

    public void setMaxLength(float length) {
        ((org.jbox2d.dynamics.joints.RopeJoint) peer).setMaxLength(length);
    }

    public float getMaxLength() {
        return ((org.jbox2d.dynamics.joints.RopeJoint) peer).getMaxLength();
    }
}

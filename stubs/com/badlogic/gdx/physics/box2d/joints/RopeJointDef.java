// Stands in for libgdx Box2D's RopeJointDef, handed to jbox2d's.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RopeJointDef extends JointDef {
    /**
     * Both anchors start at (0, 0); libgdx defaults them to (-1, 0) and (1, 0).
     */
    public final Vector2 localAnchorA = new Vector2();
    public final Vector2 localAnchorB = new Vector2();
    public float maxLength;

    @Override
    protected org.jbox2d.dynamics.joints.JointDef def() {
        org.jbox2d.dynamics.joints.RopeJointDef d = new org.jbox2d.dynamics.joints.RopeJointDef();
        d.localAnchorA.set(localAnchorA.x, localAnchorA.y);
        d.localAnchorB.set(localAnchorB.x, localAnchorB.y);
        d.maxLength = maxLength;
        return d;
    }
}

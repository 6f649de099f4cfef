// Stands in for libgdx Box2D's WeldJointDef, handed to jbox2d's.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;
import org.jbox2d.common.Vec2;

/**
 * Unlike libgdx's, exposes no anchor or angle fields; only initialize sets them.
 */
public class WeldJointDef extends JointDef {
    private final org.jbox2d.dynamics.joints.WeldJointDef d = new org.jbox2d.dynamics.joints.WeldJointDef();

    public void initialize(Body a, Body b, Vector2 anchor) {
        bodyA = a;
        bodyB = b;
        d.initialize(a.peer, b.peer, new Vec2(anchor.x, anchor.y));
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef def() {
        return d;
    }
}

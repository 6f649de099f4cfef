// Stands in for libgdx Box2D's RevoluteJointDef, handed to jbox2d's.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;
import org.jbox2d.common.Vec2;

public class RevoluteJointDef extends JointDef {
    public boolean enableLimit, enableMotor;
    public float lowerAngle, upperAngle, maxMotorTorque, motorSpeed;
    private final org.jbox2d.dynamics.joints.RevoluteJointDef d = new org.jbox2d.dynamics.joints.RevoluteJointDef();

    /**
     * Unlike libgdx, exposes no local anchors or reference angle; only initialize sets them.
     */
    public void initialize(Body a, Body b, Vector2 anchor) {
        bodyA = a;
        bodyB = b;
        d.initialize(a.peer, b.peer, new Vec2(anchor.x, anchor.y));
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef def() {
        d.enableLimit = enableLimit;
        d.lowerAngle = lowerAngle;
        d.upperAngle = upperAngle;
        d.enableMotor = enableMotor;
        d.maxMotorTorque = maxMotorTorque;
        d.motorSpeed = motorSpeed;
        return d;
    }
}

// Stands in for libgdx Box2D's PrismaticJointDef, handed to jbox2d's.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;
import org.jbox2d.common.Vec2;

public class PrismaticJointDef extends JointDef {
    public boolean enableLimit, enableMotor;
    public float lowerTranslation, upperTranslation, maxMotorForce, motorSpeed;
    private final org.jbox2d.dynamics.joints.PrismaticJointDef d = new org.jbox2d.dynamics.joints.PrismaticJointDef();

    /**
     * Unlike libgdx, exposes no local anchors, axis or reference angle; only initialize sets them.
     */
    public void initialize(Body a, Body b, Vector2 anchor, Vector2 axis) {
        bodyA = a;
        bodyB = b;
        d.initialize(a.peer, b.peer, new Vec2(anchor.x, anchor.y), new Vec2(axis.x, axis.y));
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef def() {
        d.enableLimit = enableLimit;
        d.lowerTranslation = lowerTranslation;
        d.upperTranslation = upperTranslation;
        d.enableMotor = enableMotor;
        d.maxMotorForce = maxMotorForce;
        d.motorSpeed = motorSpeed;
        return d;
    }
}

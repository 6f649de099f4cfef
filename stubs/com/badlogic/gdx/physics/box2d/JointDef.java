// Stands in for libgdx Box2D's JointDef: the bodies and flag all joint defs share, handed to a jbox2d def.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
    public Body bodyA;
    public Body bodyB;
    public boolean collideConnected;

    protected abstract org.jbox2d.dynamics.joints.JointDef def();

    public org.jbox2d.dynamics.joints.JointDef toJbox2d() {
        org.jbox2d.dynamics.joints.JointDef d = def();
        d.bodyA = bodyA.peer;
        d.bodyB = bodyB.peer;
        d.collideConnected = collideConnected;
        return d;
    }
}

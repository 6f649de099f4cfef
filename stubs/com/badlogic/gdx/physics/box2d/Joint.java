// Stands in for libgdx Box2D's Joint, over a jbox2d joint.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RopeJoint;
import org.jbox2d.common.Vec2;

public class Joint {
    public final org.jbox2d.dynamics.joints.Joint peer;

    protected Joint(org.jbox2d.dynamics.joints.Joint peer) {
        this.peer = peer;
        peer.setUserData(this);
    }

    public static Joint of(org.jbox2d.dynamics.joints.Joint j) {
        if (j instanceof org.jbox2d.dynamics.joints.RevoluteJoint) return new RevoluteJoint(j);
        if (j instanceof org.jbox2d.dynamics.joints.PrismaticJoint) return new PrismaticJoint(j);
        if (j instanceof org.jbox2d.dynamics.joints.RopeJoint) return new RopeJoint(j);
        // Any other kind, welds included, stays a plain Joint here, whereas libgdx builds the
        // matching subclass.
        return new Joint(j);
    }

    public Body getBodyA() {
        return (Body) peer.getBodyA().getUserData();
    }

    public Body getBodyB() {
        return (Body) peer.getBodyB().getUserData();
    }

    public Vector2 getAnchorA() {
        Vec2 v = new Vec2();
        peer.getAnchorA(v);
        return new Vector2(v.x, v.y);
    }

    public Vector2 getAnchorB() {
        Vec2 v = new Vec2();
        peer.getAnchorB(v);
        return new Vector2(v.x, v.y);
    }
}

// Stands in for the modified Box2D API's Body (tagged user data, list-typed joints and fixtures), over a jbox2d body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ISpecialObject;
import java.util.ArrayList;
import java.util.List;
import org.jbox2d.common.Vec2;

public class Body {
    public final org.jbox2d.dynamics.Body peer;
    private final List<Fixture> fixtures = new ArrayList<>();
    private Object userData;
    private Object object;

    public Body(org.jbox2d.dynamics.Body peer) {
        this.peer = peer;
        peer.setUserData(this);
    }

    public Fixture createFixture(FixtureDef def) {
        Fixture f = new Fixture(this, peer.createFixture(def));
        fixtures.add(f);
        return f;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void setUserData(String tag, Object object) {
        this.userData = tag;
        this.object = object;
    }

    public Object getUserData() {
        return userData;
    }

    public Object getObject() {
        return object;
    }

    public ISpecialObject getSpecialUserData() {
        return object instanceof ISpecialObject ? (ISpecialObject) object : null;
    }

    public boolean hasNoJoints() {
        return peer.getJointList() == null;
    }

    public List<JointEdge> getJointList() {
        List<JointEdge> edges = new ArrayList<>();
        for (org.jbox2d.dynamics.joints.JointEdge e = peer.getJointList(); e != null; e = e.next) {
            edges.add(new JointEdge((Body) e.other.getUserData(), (Joint) e.joint.getUserData()));
        }
        return edges;
    }

    public List<Fixture> getFixtureList() {
        return fixtures;
    }

    public void setTransform(float x, float y, float angle) {
        peer.setTransform(new Vec2(x, y), angle);
    }

    /**
     * Returns a new Vector2 on every call, as getLinearVelocity and getWorldCenter also do. libgdx
     * instead refills one vector held by the body and returns that same instance each time.
     */
    public Vector2 getPosition() {
        return new Vector2(peer.getPosition().x, peer.getPosition().y);
    }

    public Vector2 getLinearVelocity() {
        return new Vector2(peer.getLinearVelocity().x, peer.getLinearVelocity().y);
    }

    public Vector2 getWorldCenter() {
        return new Vector2(peer.getWorldCenter().x, peer.getWorldCenter().y);
    }

    public float getAngle() {
        return peer.getAngle();
    }

    public void setType(BodyDef.BodyType type) {
        peer.setType(org.jbox2d.dynamics.BodyType.values()[type.ordinal()]);
    }

    public void setLinearVelocity(float x, float y) {
        peer.setLinearVelocity(new Vec2(x, y));
    }

    public void setLinearDamping(float damping) {
        peer.setLinearDamping(damping);
    }

    public void setAngularDamping(float damping) {
        peer.setAngularDamping(damping);
    }
}

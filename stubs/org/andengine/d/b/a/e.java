// Stands in for the engine's physics world: jbox2d stepped each tick, moving connected entities and handing contacts to the objects bodies carry.
package org.andengine.d.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.utils.IGameObject;
import com.badlogic.gdx.utils.ISpecialObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;
import org.jbox2d.dynamics.contacts.Contact;

public class e implements org.andengine.b.b.a, ContactListener {
    public static final float PIXELS_PER_METRE = 32f;

    private final World world;
    private final Map<Body, b> connectors = new LinkedHashMap<>();

    public e(final Vector2 gravity, final boolean allowSleep) {
        world = new World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(allowSleep);
        // The engine's world sets no contact listener of its own; this one listens itself and
        // hands each contact to the objects its bodies carry.
        world.setContactListener(this);
    }

    @Override
    public void onUpdate(final float secondsElapsed) {
        world.step(secondsElapsed, 8, 8);
        for (final b connector : new ArrayList<>(connectors.values())) connector.update();
    }

    public void a(final b connector) {
        // Keyed by body, so a second connector for one body replaces the first; the engine's world
        // keeps them in a list.
        connectors.put(connector.body, connector);
    }

    public Body a(final BodyDef def) {
        final org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = org.jbox2d.dynamics.BodyType.values()[def.type.ordinal()];
        d.position.set(def.position.x, def.position.y);
        d.angle = def.angle;
        return new Body(world.createBody(d));
    }

    public void a(final Body body) {
        world.destroyBody(body.peer);
        // The connector goes with the body here; the engine's world leaves it registered until it
        // is unregistered.
        connectors.remove(body);
    }

    public Joint a(final JointDef def) {
        return Joint.of(world.createJoint(def.toJbox2d()));
    }

    public void a(final Joint joint) {
        world.destroyJoint(joint.peer);
    }

    private Object owner(final Body body) {
        if (body.getObject() != null) return body.getObject();
        final b connector = connectors.get(body);
        return connector == null ? null : connector.entity;
    }

    private void touch(final Fixture self, final Fixture other, final boolean begin) {
        final Object object = owner(self.getBody());
        if (object instanceof IGameObject) {
            final Object with = owner(other.getBody()) != null ? owner(other.getBody()) : other.getBody().getUserData();
            if (begin) ((IGameObject) object).onBeginContact(with, other);
            else ((IGameObject) object).onEndContact(with, other);
        }
        final ISpecialObject special = self.getBody().getSpecialUserData();
        if (special != null && self.getUserData() != null) {
            final String type = String.valueOf(other.getBody().getUserData());
            if (begin) special.onFixtureContact(type, other);
            else special.onFixtureEndContact(type, other);
        }
    }

    private void contact(final Contact contact, final boolean begin) {
        final Fixture a = (Fixture) contact.getFixtureA().getUserData();
        final Fixture b = (Fixture) contact.getFixtureB().getUserData();
        touch(a, b, begin);
        touch(b, a, begin);
    }

    @Override
    public void beginContact(final Contact contact) {
        contact(contact, true);
    }

    @Override
    public void endContact(final Contact contact) {
        contact(contact, false);
    }

    @Override
    public void preSolve(final Contact contact, final Manifold oldManifold) {
    }

    @Override
    public void postSolve(final Contact contact, final org.jbox2d.callbacks.ContactImpulse impulse) {
        final ContactImpulse contactImpulse = new ContactImpulse(impulse);
        for (final org.jbox2d.dynamics.Fixture f : new org.jbox2d.dynamics.Fixture[] {contact.getFixtureA(), contact.getFixtureB()}) {
            final Object object = owner(((Fixture) f.getUserData()).getBody());
            if (object instanceof IGameObject) ((IGameObject) object).onPostSolve(contactImpulse);
        }
    }
}

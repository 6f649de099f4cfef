// Stands in for the engine's physics factory: fixture defs, and box bodies sized from the entity.
package org.andengine.d.b.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class d {
    public static FixtureDef a(final float density, final float elasticity, final float friction) {
        final FixtureDef def = new FixtureDef();
        def.density = density;
        def.restitution = elasticity;
        def.friction = friction;
        return def;
    }

    public static FixtureDef a(final float density, final float elasticity, final float friction, final boolean sensor,
            final short category, final short mask, final short group) {
        final FixtureDef def = a(density, elasticity, friction);
        def.isSensor = sensor;
        def.filter.categoryBits = category;
        def.filter.maskBits = mask;
        def.filter.groupIndex = group;
        return def;
    }

    public static Body a(final e world, final org.andengine.c.c_2 entity, final BodyDef.BodyType type, final FixtureDef fixtureDef) {
        final BodyDef def = new BodyDef();
        def.type = type;
        // The ratio is fixed at 32; the engine's factory also accepts a pixel-to-metre ratio
        // argument.
        def.position.set(entity.j_() / e.PIXELS_PER_METRE, entity.h_() / e.PIXELS_PER_METRE);
        def.angle = (float) -Math.toRadians(entity.getRotation());
        final Body body = world.a(def);
        final PolygonShape box = new PolygonShape();
        box.setAsBox(entity.l() / 2 / e.PIXELS_PER_METRE, entity.getHeightScaled() / 2 / e.PIXELS_PER_METRE);
        fixtureDef.shape = box;
        body.createFixture(fixtureDef);
        return body;
    }
}

// Stands in for the engine's PhysicsFactory under its unrenamed name: the same factory as org.andengine.d.b.a.d.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.FixtureDef;

public class PhysicsFactory extends org.andengine.d.b.a.d {
    public static FixtureDef createFixtureDef(final float density, final float elasticity, final float friction,
            final boolean sensor, final short category, final short mask, final short group) {
        return a(density, elasticity, friction, sensor, category, mask, group);
    }
}

// Stands in for the engine's physics connector: moves its entity to its body, 32 pixels a metre.
package org.andengine.d.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class b {
    final org.andengine.c.c_2 entity;
    final Body body;
    private final boolean updatePosition;
    private final boolean updateRotation;

    public b(final org.andengine.c.c_2 entity, final Body body) {
        this(entity, body, true, true);
    }

    public b(final org.andengine.c.c_2 entity, final Body body, final boolean updatePosition, final boolean updateRotation) {
        this.entity = entity;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    void update() {
        if (updatePosition) {
            final Vector2 p = body.getPosition();
            // Ratio fixed at 32; the engine's connector also takes it as an argument.
            entity.e(p.x * e.PIXELS_PER_METRE, p.y * e.PIXELS_PER_METRE);
        }
        if (updateRotation) entity.setRotation((float) -Math.toDegrees(body.getAngle()));
    }
}

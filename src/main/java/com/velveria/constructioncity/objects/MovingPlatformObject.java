/*
 * A kinematic platform that shuttles along x. The constructor stores baseX and range and creates
 * the body, then startMoving sets direction 1 and a rightward velocity. The a(delta) override
 * stops the body at each end, adds delta to timer and reverses the platform once timer reaches
 * 2.0.
 */
package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.velveria.constructioncity.manager.GameManager;

public class MovingPlatformObject extends org.andengine.c.f.e {
    private org.andengine.d.b.a.e world;
    private Body body;
    private float range;
    private float baseX;
    private float timer;
    // 1 moves right, 0 moves left
    private int direction;

    public MovingPlatformObject(float startX, float startY, float range, org.andengine.d.b.a.e world, org.andengine.opengl.d.e vbo) {
        super(startX, startY, GameManager.getInstance().platformTextureRegion, vbo);
        this.baseX = startX;
        this.range = range;
        this.world = world;
        // createBody must come first, since startMoving sets the body's velocity.
        createBody();
        startMoving();
    }

    // Moves between baseX and baseX + range, waiting two seconds at each end.
    @Override
    protected void a(final float delta) {
        super.a(delta);
        // The else-if pairs with this direction test, so it handles direction 1, not x being above
        // baseX.
        if (direction == 0) {
            if (x <= baseX) {
                timer += delta;
                body.setLinearVelocity(0, 0);
                // Example: at the left end with timer at 1.9, a delta of 0.1 brings it to 2.0. The
                // timer then resets, direction becomes 1 and the body moves right at 2.
                if (timer >= 2.0f) {
                    timer = 0;
                    direction = 1;
                    body.setLinearVelocity(2.0f, 0);
                }
            }
        } else if (x >= (baseX + range)) {
            timer += delta;
            body.setLinearVelocity(0, 0);
            if (timer >= 2.0f) {
                timer = 0;
                direction = 0;
                body.setLinearVelocity(-2.0f, 0);
            }
        }
    }

    private void startMoving() {
        direction = 1;
        body.setLinearVelocity(2.0f, 0);
    }

    private void createBody() {
        FixtureDef itemFixture = org.andengine.d.b.a.d.a(0.1f, 0.1f, 0.5f);
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.KinematicBody, itemFixture);
        body.setUserData("1");
        world.a(new org.andengine.d.b.a.b(this, body, true, true));
    }
}

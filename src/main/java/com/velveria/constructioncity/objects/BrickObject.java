/*
 * A static brick that breaks under hard impacts. onPostSolve reads the first normal impulse of
 * each contact, and a hard enough hit queues a BrickSettleRunnable on the engine. That runnable
 * later moves the body away and calls brick.a with stages, delays and the BrickContactListener,
 * whose callback finally calls markDestroyed. Hit sounds are rate-limited by timeSinceHitSound,
 * which the a(dt) override advances.
 */
package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.IGameObject;

import org.andengine.c.f.b_2;

import com.velveria.constructioncity.manager.GameManager;

public class BrickObject extends org.andengine.c.f.a_2 implements IGameObject {

    /**
     * Five entries each, paired by index; BrickSettleRunnable passes both arrays to brick.a.
     */
    final int[] stages = {2, 3, 4, 5, 6};
    final long[] delays = {70L, 70L, 70L, 70L, 70L};
    private org.andengine.b.a_2 engine;
    Body body;
    /**
     * Set only by BrickSettleRunnable.run; addDestroyTask checks it before queueing another
     * runnable.
     */
    boolean removed = false;
    b_2 contactListener;
    private boolean destroyed = false;
    // Time since the last hit sound; a hit sound plays at most every half second.
    private float timeSinceHitSound = 0.5F;
    private GameManager game;

    public BrickObject(float pX, float pY, final GameManager resourceManager, final org.andengine.b.a_2 engine, final org.andengine.d.b.a.e world, final org.andengine.opengl.d.e vbo) {
        super(pX, pY, resourceManager.brickTextureRegion, vbo);
        this.game = resourceManager;
        this.engine = engine;

        initBody(world);
    }

    @Override
    protected void a(final float dt) {
        super.a(dt);
        // Stops adding once 0.5 is reached, so the value stays small however long the brick goes
        // untouched.
        if (timeSinceHitSound < 0.5F) {
            timeSinceHitSound += dt;
        }
    }

    @Override
    public void onBeginContact(final Object other, final Fixture fixture) {

    }

    @Override
    public void onEndContact(final Object other, final Fixture fixture) {

    }

    @Override
    public void onPostSolve(final ContactImpulse contactImpulse) {
        // Worked cases: an impulse of 6 destroys the brick on either branch, an impulse of 4
        // destroys it only when r() returns 1, an impulse of 2 only plays a hit sound, and 1 or
        // less does nothing.
        final float impulse = contactImpulse.getNormalImpulses()[0];

        // A strong hit breaks an already cracked brick, a very strong one breaks any brick.
        if (impulse > 3) {
            if (r() == 1) {
                game.playBrickDestroySound();
                addDestroyTask();
            } else if (impulse > 5) {
                game.playBrickDestroySound();
                addDestroyTask();
            }
            // Runs on every hit above 3, after any destroy sound and before c(1).
            playHitSound();
            c(1);
        } else if (impulse > 1) {
            playHitSound();
        }
    }

    private void playHitSound() {
        // Example: a hit resets the timer to 0, a second hit 0.3 later stays silent, and a hit at
        // 0.5 or later plays.
        if (timeSinceHitSound >= 0.5F) {
            game.playBrickHitSound();
            timeSinceHitSound = 0;
        }
    }

    private void initBody(org.andengine.d.b.a.e world) {
        final FixtureDef fixtureDef = org.andengine.d.b.a.d.a(1.0f, 0.1f, 0.1f);
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.StaticBody, fixtureDef);
        body.setUserData("brick", this);
        contactListener = new BrickContactListener(this);
    }

    /**
     * The body is moved in BrickSettleRunnable, handed to the engine, rather than here. This method is
     * reached from onPostSolve, while Box2D keeps the world locked.
     */
    private void addDestroyTask() {
        if (!removed) engine.a(new BrickSettleRunnable(this));
    }

    final void markDestroyed() {
        destroyed = true;
        e(-10000.0F, -10000.0F);
        b();
        b(false);
        d(true);
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}

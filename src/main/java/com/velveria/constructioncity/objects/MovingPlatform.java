package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import com.velveria.constructioncity.manager.GameManager;

/**
 * Kinematic platform that moves between baseY and baseY + range. At each end it waits until timer
 * reaches 2 before reversing at a speed of 2.
 */
public class MovingPlatform extends org.andengine.c.f.e {
    private int state; // 0 - poruszaj siê do do³u, 1 - poruszaj siê do góry
    private float baseY, range, timer;

    private org.andengine.d.b.a.e world;
    private Body body;

    public MovingPlatform(float pX, float pY, float stopRange, org.andengine.d.b.a.e world, org.andengine.opengl.d.e
            vertexBufferObjectManager) {
        super(pX, pY, GameManager.getInstance().movingPlatformTexture, vertexBufferObjectManager);

        baseY = pY;
        range = stopRange;
        this.world = world;

        createBody();
        // startMoving sets a velocity on body, so createBody must run before it.
        startMoving();
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        // jeśli platforma porusza się w dół
        if(state==0) {
            // Uses <= rather than == because one step can carry the platform past baseY. The
            // velocity is zeroed on every call during the wait.
            if(y_2 <= baseY) {
                // odliczanie czasu postoju i zatrzymanie
            	timer += pSecondsElapsed;
                body.setLinearVelocity(0, 0);

                // jeœli czas up³yn¹³
                if(timer>=2) {
                	// zerowanie timera i zmiana na moving do góry
                    timer = 0;
                    state = 1;
                    body.setLinearVelocity(0, 2);
                }
            }
        } else {
            if(y_2 >= baseY + range) {
                // odliczanie czasu postoju i zatrzymanie
                timer += pSecondsElapsed;
                body.setLinearVelocity(0, 0);

                // czas up³yn¹³
                if(timer >= 2) {
                    // zerowanie timera i zmiana na moving do do³u
                    timer = 0;
                    state = 0;
                    body.setLinearVelocity(0, -2);
                }
            }
        }

    }

    /**
     * Movement always starts upward, from the spawn point that is also baseY.
     */
    private void startMoving() {
    	// poruszanie siê w górê
        state = 1;
        body.setLinearVelocity(0, 2);
    }

    private void createBody() {
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.KinematicBody,
                org.andengine.d.b.a.d.a(0.1f, 0.1f, 0.5f));
        body.setUserData("1");
        world.a(new org.andengine.d.b.a.b(this, body, true, true));
    }
}

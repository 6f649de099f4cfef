/*
 * Builds a dynamic can block that explodes once when a collision hits it hard enough. onPostSolve
 * calls explode when the first normal impulse exceeds 2.1. explode hands explosionSprite to
 * entityManager.d and passes frameDurations and a new CanListener to its animation. That listener
 * queues CanExplosionTask on handler. Both helpers read the package-visible fields handler,
 * entityManager, cameraShake, explosionSound and explosionSprite, and each constructor sets these
 * fields.
 */
package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;

import org.andengine.c.c_2;

import com.velveria.constructioncity.game.ShakeCamera;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.manager.WorldLayer;
import com.velveria.constructioncity.scene.blocks.Block;
import com.velveria.constructioncity.scene.blocks.BlockType;

public class Can extends Block {
    // eksplozja beczki
    private final long[] frameDurations = {50, 50, 50, 50, 50, 50, 50, 50, 50, 50};

    /**
     * Guards explode, so repeated contacts never restart the animation or add explosionSprite a second
     * time.
     */
    private boolean exploded = false;

    // eksplozja beczki
    org.andengine.c.f.a_2 explosionSprite;

    // dŸwiêk eksplozji
    org.andengine.a.c.a_2 explosionSound;

    // trzêsienie kamery
    ShakeCamera cameraShake;

    // menad¿er obiektów
    GameScene entityManager;

    // wykonawca zadania eksplozji
    org.andengine.b.a_2 handler;

    // okreslenie parametrów beczki
    public Can(final float pX, float pY, float baseX, float baseY, float tolerance, ShakeCamera
            cameraShaker, WorldLayer layer, GameScene entityManager,			// konstruktor
               org.andengine.b.a_2 handler, org.andengine.d.b.a.e world, org.andengine.opengl.d.e vertexBufferObjectManager) {
        // The long form also gives the superclass a target base position and a tolerance, and the
        // short constructor leaves both out.
        super(pX, pY, baseX, baseY, tolerance, GameManager.getInstance().canTexture, layer, entityManager, world, vertexBufferObjectManager);

        cameraShake = cameraShaker;
        explosionSound = GameManager.getInstance().explosionSound;
        c(true);

        this.entityManager = entityManager;
        this.handler = handler;
        // Runs last because it reads the inherited world, x and y_2 and fills body and
        // explosionSprite, which explode and the helper classes use later.
        createPhysics(vertexBufferObjectManager);
    }

    public Can(final float pX, float pY, WorldLayer layer, ShakeCamera cameraShaker, GameScene entityManager,
               org.andengine.b.a_2 handler, org.andengine.d.b.a.e world, org.andengine.opengl.d.e vertexBufferObjectManager) {			// konstruktor
        super(pX, pY, GameManager.getInstance().canTexture, layer, world, vertexBufferObjectManager);

        cameraShake = cameraShaker;
        explosionSound = GameManager.getInstance().explosionSound;
        c(true);

        this.entityManager = entityManager;
        this.handler = handler;
        createPhysics(vertexBufferObjectManager);
    }

    private void createPhysics(org.andengine.opengl.d.e vertexBufferObjectManager) {
        // Same factory call as the beam blocks, except that the middle fixture value is 0.1
        // instead of 0.02.
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.DynamicBody,
                org.andengine.d.b.a.d.a(0.5f, 0.1f, 0.5f));

        // Tags the body "can" and also attaches this instance, where the beam and window blocks
        // pass only the "object" tag.
        body.setUserData("can", this);

        world.a(new org.andengine.d.b.a.b(this, body, true, true));


        // explosionSprite is created at the spawn x and y_2. explode later moves it to the can's current
        // place.
        explosionSprite = new org.andengine.c.f.a_2(x, y_2, GameManager.getInstance().explosionTexture, vertexBufferObjectManager,
                org.andengine.opengl.b.d.a());
        explosionSprite.c(true);
    }

    public void explode() {
        // exploded is set before any other step, so a second hard impulse during the animation
        // fails this check.
        if(!exploded) {
            exploded = true;
            // Takes the present x and y_2, not the values explosionSprite was created with.
            explosionSprite.e(x, y_2);
            entityManager.d(explosionSprite);
            // frameDurations holds ten 50 ms entries, so the animation lasts 10 × 50 = 500 ms.
            explosionSprite.a(frameDurations, false, new CanListener(this));
        }
    }

    @Override
    public void onBeginContact(Object objectCollided, Fixture fixture) {

    }

    @Override
    public void onEndContact(Object objectCollided, Fixture fixture) {

    }

    /**
     * Begin, end and preSolve do nothing here, so onPostSolve is the only contact hook that acts.
     */
    @Override
    public void preSolve(c_2 highlight, c_2 outline, float x, float y) {

    }

    @Override
    public void onPostSolve(ContactImpulse impulse) {
        // Index 0 is the normal impulse of the first contact point. The test is strict, so 2.5
        // explodes the can while exactly 2.1 does not.
        if(impulse.getNormalImpulses()[0]>2.1f)
            explode();
    }

    @Override
    public BlockType getType() {
        return BlockType.TYPE_CAN;
    }
}

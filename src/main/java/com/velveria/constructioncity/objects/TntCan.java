/*
 * Builds an explosive block that works like Can, but its body comes from the named "tnt" shape in
 * GameManager. It also needs a stronger hit, a first normal impulse above 3.1. explode hands
 * explosionSprite to entityManager.d and passes frameDurations and a new TntListener to its
 * animation. That listener queues TntExplosionTask on handler, and both helpers reach back through
 * the package-visible fields set in the constructors.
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

// eksplodujaca beczka
public class TntCan extends Block {
    // eksplozja beczki
    private final long[] frameDurations = {50, 50, 50, 50, 50, 50, 50, 50, 50, 50};

    /**
     * Guards explode, so repeated contacts never restart the animation or add explosionSprite a second
     * time.
     */
    private boolean exploded = false;

    // eksplozja beczki
    org.andengine.c.f.a_2 explosionSprite;

    // dŸwiêk wybuchu
    org.andengine.a.c.a_2 explosionSound;

    // trzêsienie kamery
    ShakeCamera cameraShake;

    // menad¿er obiektów
    GameScene entityManager;

    // wykonawca zadania eksplozji
    org.andengine.b.a_2 handler;

    public TntCan(float pX, float pY, float baseX, float baseY, float tolerance, ShakeCamera
            cameraShaker, WorldLayer worldLayer, GameScene entityManager, org.andengine.b.a_2
                          handler, org.andengine.d.b.a.e world, org.andengine.opengl.d.e vertexBufferObjectManager) {
        // tntTexture supplies the image, and the long form also gives Block a target base position
        // and a tolerance.
        super(pX, pY, baseX, baseY, tolerance, GameManager.getInstance().tntTexture,
                worldLayer, entityManager, world, vertexBufferObjectManager);

        cameraShake = cameraShaker;
        explosionSound = GameManager.getInstance().explosionSound;

        this.entityManager = entityManager;
        this.handler = handler;
        // Runs after the superclass call and the field assignments because it reads the inherited
        // world, x and y_2.
        createPhysics(vertexBufferObjectManager);
    }

    public TntCan(float pX, float pY, ShakeCamera cameraShaker, WorldLayer worldLayer,
                  GameScene entityManager, org.andengine.b.a_2 handler, org.andengine.d.b.a.e world,
                  org.andengine.opengl.d.e vertexBufferObjectManager) {			// konstruktor
        super(pX, pY, GameManager.getInstance().tntTexture, worldLayer, world, vertexBufferObjectManager);

        cameraShake = cameraShaker;
        explosionSound = GameManager.getInstance().explosionSound;

        this.entityManager = entityManager;
        this.handler = handler;
        // Unlike Can's constructors, neither TntCan constructor calls c(true).
        createPhysics(vertexBufferObjectManager);
    }

    private void createPhysics(org.andengine.opengl.d.e vertexBufferObjectManager) {
        body = GameManager.getInstance().getShapes().createBody(
                "tnt",
                this,
                BodyDef.BodyType.DynamicBody,
                world);
        // Uses the same "can" tag as Can, so the tag alone does not tell the two apart; getType
        // does.
        body.setUserData("can", this);
        world.a(new org.andengine.d.b.a.b(this, body, true, true));

        // sprite eksplozji
        explosionSprite = new org.andengine.c.f.a_2(x, y_2,
                GameManager.getInstance().explosionTexture, vertexBufferObjectManager, org.andengine.opengl.b.d.a());
        explosionSprite.c(true);
    }

    // eksplozja
    public void explode() {
        if(!exploded) {
            // Set first, so later hard impulses during the 10 × 50 = 500 ms animation are ignored.
            exploded = true;
            // Takes the present x and y_2, not the values explosionSprite was created with.
            explosionSprite.e(x, y_2);
            entityManager.d(explosionSprite);
            explosionSprite.a(frameDurations, false, new TntListener(this));
        }
    }

    @Override
    public void onBeginContact(Object objectCollided, Fixture fixture) {

    }

    @Override
    public void onEndContact(Object objectCollided, Fixture fixture) {

    }

    @Override
    public void onPostSolve(ContactImpulse impulse) {
        // A strict test on the first contact point: 3.0 would explode a Can, whose limit is 2.1,
        // but not a TntCan, while 3.2 explodes both.
        if(impulse.getNormalImpulses()[0]>3.1f)
            explode();
    }

    /**
     * Empty, so a TntCan never pins itself at its target.
     */
    @Override
    public void preSolve(c_2 highlight, c_2 outline, float x, float y) {

    }

    @Override
    public BlockType getType() {
        return BlockType.TYPE_TNT;
    }
}

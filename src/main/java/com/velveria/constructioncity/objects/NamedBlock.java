/*
 * A generic dynamic object whose body comes from a named entry in GameManager's shape set, with
 * the caller choosing both the texture and the shape name. It tags the body "object" and leaves
 * every contact callback empty, so it only takes part in the physics simulation and never reacts
 * to what it touches.
 */
package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;

import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.manager.WorldLayer;
import com.velveria.constructioncity.scene.blocks.BodyObject;

// elementy, które zale¿¹ od nazwanych ksztaltów
public class NamedBlock extends BodyObject {
    /**
     * The dynamic body comes from the shape named shapeName, so that name must exist in
     * GameManager's shapes.
     */
    public NamedBlock(float posX, float posY, org.andengine.opengl.c.d.b textureRegion, String shapeName,
                       WorldLayer worldLayer, org.andengine.d.b.a.e world,
                       org.andengine.opengl.d.e vertexBufferObjectManager) {			// konstruktor
        // Uses the BodyObject constructor, which takes no target position or tolerance.
        super(posX, posY, textureRegion, worldLayer, world, vertexBufferObjectManager);

        // utworzenie cia³a
        body = GameManager.getInstance().getShapes().createBody(
                shapeName,
                this,
                BodyDef.BodyType.DynamicBody,
                world);
        body.setUserData("object");
        world.a(new org.andengine.d.b.a.b(this, body, true, true));

    }

    /**
     * None of the contact hooks act, unlike Can and TntCan, which explode from onPostSolve.
     */
    @Override
    public void onBeginContact(Object objectCollided, Fixture fixture) {

    }

    @Override
    public void onEndContact(Object objectCollided, Fixture fixture) {

    }

    @Override
    public void onPostSolve(ContactImpulse impulse) {

    }
}

/*
 * A dynamic window block built on ShapedBlock, with windowTexture and a fixed tolerance of 5.0f in
 * its long constructor. Each constructor builds its own factory body inline, tags it "object" and
 * passes it with the entity to world.a, so any change to the body must be made in both places.
 * Unlike Roof, it overrides neither preSolve nor containsPoint, and it reacts to no contacts.
 */
package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;

import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.manager.WorldLayer;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.scene.blocks.BlockType;
import com.velveria.constructioncity.scene.blocks.ShapedBlock;

public class WindowBlock extends ShapedBlock {
    public WindowBlock(float posX, float posY, float baseX, float baseY, WorldLayer worldLayer,
                       GameScene gameScene, org.andengine.d.b.a.e world,
                       org.andengine.opengl.d.e vertexBufferObjectManager) {			// konstruktor
        // Unlike with the beams, the caller cannot choose the tolerance, and 5.0f goes to
        // ShapedBlock just as in Roof.
        super(posX, posY, baseX, baseY, 5.0f, GameManager.getInstance().windowTexture,
                worldLayer, gameScene, world, vertexBufferObjectManager);

        // utworzenie ciała
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.DynamicBody,
                org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f));
        body.setUserData("object");
        world.a(new org.andengine.d.b.a.b(this, body, true, true));

    }

    public WindowBlock(float posX, float posY, WorldLayer worldLayer, GameScene gameScene, org.andengine.d.b.a.e world,
                       org.andengine.opengl.d.e vertexBufferObjectManager) {
        // The short form has no target base position, matching the second constructors of the
        // other blocks.
        super(posX, posY, GameManager.getInstance().windowTexture, worldLayer, world,
                vertexBufferObjectManager);
        
        // Uses the same fixture values as the long constructor, so keep the two in step.
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.DynamicBody,
                org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f));
        body.setUserData("object");

        world.a(new org.andengine.d.b.a.b(this, body, true, true));		// przyczepienie fizycznego cia³a do sprite'a
    }

    @Override
    public void onBeginContact(Object objectCollided, Fixture fixture) {

    }

    @Override
    public void onEndContact(Object objectCollided, Fixture fixture) {

    }

    /**
     * All three contact hooks are empty.
     */
    @Override
    public void onPostSolve(ContactImpulse impulse) {

    }

    @Override
    public BlockType getType() {
        return BlockType.TYPE_WINDOW;
    }
}

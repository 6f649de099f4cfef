/*
 * A dynamic wooden beam block with the same structure as SteelBeam, differing only in
 * woodBeamTexture and BlockType.TYPE_WOOD. Both constructors run createBody after the superclass
 * call, and every contact hook and preSolve is empty.
 */
package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;

import org.andengine.c.c_2;

import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.manager.WorldLayer;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.scene.blocks.BlockType;

public class WoodBeam extends com.velveria.constructioncity.scene.blocks.Block {
    /**
     * The long form carries a target base position and a caller-chosen tolerance, which Block
     * receives, and the short form leaves them out.
     */
    public WoodBeam(float pX, float pY, float baseX, float baseY, float tolerance, WorldLayer 
    worldLayer, GameScene gameScene, org.andengine.d.b.a.e world, org.andengine.opengl.d.e vertexBufferObjectManager) {
        // konstruktor
        super(pX, pY, baseX, baseY, tolerance, GameManager.getInstance().woodBeamTexture, worldLayer,
                gameScene, world, vertexBufferObjectManager);
        // Runs after the superclass call because createBody reads the inherited world.
        createBody();
    }

    public WoodBeam(float pX, float pY, WorldLayer worldLayer, GameScene gameScene, org.andengine.d.b.a.e world,
                       org.andengine.opengl.d.e vertexBufferObjectManager) {			// konstruktor
        super(pX, pY, GameManager.getInstance().woodBeamTexture, worldLayer, world,
                vertexBufferObjectManager);
        createBody();
    }

    private void createBody() {
        // Dynamic factory body with the values 0.5f, 0.02f and 0.5f, tagged "object" like the
        // other plain blocks.
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.DynamicBody,
                org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f));
        body.setUserData("object");
        world.a(new org.andengine.d.b.a.b(this, body, true, true));
    }

    @Override
    public void onBeginContact(Object objectCollided, Fixture fixture) {

    }

    @Override
    public void onEndContact(Object objectCollided, Fixture fixture) {

    }

    @Override
    public void onPostSolve(ContactImpulse impulse) {

    }

    /**
     * Does nothing, so a wood beam stays dynamic at its target, whereas Roof would turn static.
     */
    @Override
    public void preSolve(c_2 highlight, c_2 outline, float x, float y) {
    }

    @Override
    public BlockType getType() {
        return BlockType.TYPE_WOOD;
    }
}

/*
 * A dynamic box block. Both constructors build the Block sprite from the shared box texture. They
 * then give it a physics body from the named "box" shape, tag that body "object" and pass the pair
 * to world.a. The contact and touch callbacks are empty, so a box reacts to collisions only
 * through the physics world. getType reports it as TYPE_BOX for code that sorts blocks by kind.
 */
package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;

import org.andengine.c.c_2;

import com.velveria.constructioncity.scene.blocks.BlockType;
import com.velveria.constructioncity.scene.blocks.Block;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.manager.WorldLayer;

public class BoxObject extends Block {

    public BoxObject(final float x, final float y, final float baseX, final float baseY, final float tolerance, final WorldLayer worldLayer, final GameScene gameScene, final org.andengine.d.b.a.e world, final org.andengine.opengl.d.e vbo) {
        super(x, y, baseX, baseY, tolerance, GameManager.getInstance().boxTextureRegion, worldLayer, gameScene, world, vbo);
        // The shape is looked up by the name "box" in GameManager's shapes and made dynamic; this
        // assignment replaces whatever body holds once super returns.
        body = GameManager.getInstance().getShapes().createBody("box", this, BodyDef.BodyType.DynamicBody, world);
        body.setUserData("object");
        // This step must come after body is assigned, since body is passed into the new b together
        // with this box.
        world.a(new org.andengine.d.b.a.b(this, body, true, true));
    }

    /**
     * Shorter constructor that leaves the outline position and tolerance to the Block constructor it calls.
     */
    public BoxObject(final float x, final float y, final WorldLayer worldLayer, final GameScene gameScene, final org.andengine.d.b.a.e world, final org.andengine.opengl.d.e vbo) {
        super(x, y, GameManager.getInstance().boxTextureRegion, worldLayer, world, vbo);
        body = GameManager.getInstance().getShapes().createBody("box", this, BodyDef.BodyType.DynamicBody, world);
        body.setUserData("object");
        world.a(new org.andengine.d.b.a.b(this, body, true, true));
    }

    @Override
    public void onBeginContact(final Object other, final Fixture fixture) {
    }

    @Override
    public void onEndContact(final Object other, final Fixture fixture) {
    }

    @Override
    public void onPostSolve(final ContactImpulse contactImpulse) {
    }

    @Override
    public void onItemTouched(final c_2 pItem, final c_2 sensorItem, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    }

    @Override
    public BlockType getType() {
        return BlockType.TYPE_BOX;
    }
}

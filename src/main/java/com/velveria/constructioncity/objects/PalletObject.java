/*
 * A dynamic pallet block whose two constructors differ only in what they pass to Block: the full
 * one adds an outline position, tolerance and GameScene. Both then call createBody, which builds
 * the body from the named "pallet" shape, tags it "object" and passes it with this pallet to
 * world.a. The callbacks are empty and getType returns TYPE_PALLETE.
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

public class PalletObject extends Block {

    public PalletObject(final float x, final float y, final float baseX, final float baseY, final float tolerance, final WorldLayer worldLayer, final GameScene gameScene, final org.andengine.d.b.a.e world, final org.andengine.opengl.d.e vbo) {
        super(x, y, baseX, baseY, tolerance, GameManager.getInstance().palletTextureRegion, worldLayer, gameScene, world, vbo);
        // Shared by both constructors so the body setup is defined in one place.
        createBody();
    }

    public PalletObject(final float x, final float y, final WorldLayer worldLayer, final org.andengine.d.b.a.e world, final org.andengine.opengl.d.e vbo) {
        super(x, y, GameManager.getInstance().palletTextureRegion, worldLayer, world, vbo);
        createBody();
    }

    /**
     * Reads the inherited world field, not a constructor argument, so it depends on that field
     * holding the world passed to super.
     */
    private void createBody() {
        body = GameManager.getInstance().getShapes().createBody("pallet", this, BodyDef.BodyType.DynamicBody, world);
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
        return BlockType.TYPE_PALLETE;
    }
}

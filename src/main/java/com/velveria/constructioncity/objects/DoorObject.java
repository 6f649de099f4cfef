/*
 * A dynamic door block built on ShapedBlock. The full constructor passes the outline position with
 * a tolerance of 5.0 to super, while the short one passes neither. Both then build the body from a
 * fixture definition, tag it "object" and pass it with this door to world.a. The contact callbacks
 * are empty and getType returns TYPE_DOOR.
 */
package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.velveria.constructioncity.scene.blocks.BlockType;
import com.velveria.constructioncity.scene.blocks.ShapedBlock;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.manager.WorldLayer;

public class DoorObject extends ShapedBlock {

    public DoorObject(final float x, final float y, final float baseX, final float baseY, final WorldLayer worldLayer, final GameScene gameScene, final org.andengine.d.b.a.e world, final org.andengine.opengl.d.e vbo) {
        // Tolerance is fixed at 5.0 here rather than taken from the caller.
        super(x, y, baseX, baseY, 5.0f, GameManager.getInstance().doorTextureRegion, worldLayer, gameScene, world, vbo);
        // These three fixture values match the type-0 bridge's first three; keep both
        // constructors' values in step.
        final FixtureDef itemFixture = org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f);
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.DynamicBody, itemFixture);
        body.setUserData("object");
        world.a(new org.andengine.d.b.a.b(this, body, true, true));
    }

    /**
     * Hands super only position, texture, layer, world and vbo, so no outline position or
     * tolerance is set here.
     */
    public DoorObject(final float x, final float y, final WorldLayer worldLayer, final GameScene gameScene, final org.andengine.d.b.a.e world, final org.andengine.opengl.d.e vbo) {
        super(x, y, GameManager.getInstance().doorTextureRegion, worldLayer, world, vbo);
        final FixtureDef itemFixture = org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f);
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.DynamicBody, itemFixture);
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
    public BlockType getType() {
        return BlockType.TYPE_DOOR;
    }
}

/*
 * A dynamic container block. Unlike the box and pallet, its body is built from a fixture
 * definition rather than a named shape. Its user data is set with both the "object" tag and the
 * container itself. Both constructors repeat the same three body steps after super, and the
 * shorter one passes no GameScene, outline position or tolerance. All callbacks are empty, and
 * getType returns TYPE_CONTAINER.
 */
package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;

import com.velveria.constructioncity.scene.blocks.BlockType;
import com.velveria.constructioncity.scene.blocks.Block;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.manager.WorldLayer;

public class ContainerObject extends Block {

    public ContainerObject(final float x, final float y, final float baseX, final float baseY, final float tolerance, final WorldLayer worldLayer, final GameScene gameScene, final org.andengine.d.b.a.e world, final org.andengine.opengl.d.e vbo) {
        super(x, y, baseX, baseY, tolerance, GameManager.getInstance().containerTextureRegion, worldLayer, gameScene, world, vbo);
        // The same fixture values appear in both constructors; change them together to keep the
        // two ways of creating a container alike.
        final FixtureDef itemFixture = org.andengine.d.b.a.d.a(2.0f, 0.1f, 0.5f);
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.DynamicBody, itemFixture);
        // The two-argument form stores this container next to the tag, which the box and pallet
        // calls do not do.
        body.setUserData("object", this);
        world.a(new org.andengine.d.b.a.b(this, body, true, true));
    }

    /**
     * Hands super only position, texture, layer, world and vbo, with no outline data.
     */
    public ContainerObject(final float x, final float y, final WorldLayer worldLayer, final org.andengine.d.b.a.e world, final org.andengine.opengl.d.e vbo) {
        super(x, y, GameManager.getInstance().containerTextureRegion, worldLayer, world, vbo);
        final FixtureDef itemFixture = org.andengine.d.b.a.d.a(2.0f, 0.1f, 0.5f);
        body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.DynamicBody, itemFixture);
        body.setUserData("object", this);
        world.a(new org.andengine.d.b.a.b(this, body, true, true));
    }

    @Override
    public void onItemTouched(final c_2 pItem, final c_2 sensorItem, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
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
        return BlockType.TYPE_CONTAINER;
    }
}

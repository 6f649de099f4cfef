/*
 * A dynamic bridge piece the player must bring to a start position. The type picks its body and
 * texture: -1 uses the "bridgeLeft" shape, 1 uses the "bridgeRight" shape, and 0 builds the body
 * from a fixture definition. The constructor calls createBody before attachSprites because
 * attachSprites reads the texture region that createBody chose. attachSprites places an outline
 * and a BridgeSensor at startX, startY. The sensor checks isAligned on each a(delta) call and,
 * when it holds, calls lockInPlace to freeze the body there.
 */
package com.velveria.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.velveria.constructioncity.scene.blocks.BodyObject;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.manager.WorldLayer;

public class BridgeObject extends BodyObject {
    private float tolerance;
    protected float startX;
    protected float startY;
    /**
     * Written by BridgeSensor on each a(delta) call; it is true while the bridge lies within
     * tolerance of its start position.
     */
    protected boolean aligned = false;
    protected org.andengine.c.f.e sensor;
    private org.andengine.opengl.c.d.b textureRegion;
    private int type;
    private Body body;
    /**
     * Package-visible so BridgeSensor can change its i value as alignment changes.
     */
    org.andengine.c.e.b outline;

    public BridgeObject(final float x, final float y, final float startX, final float startY, final float tolerance, final int type, final org.andengine.opengl.c.d.b texture, final WorldLayer worldLayer, final GameScene gameScene, final org.andengine.d.b.a.e world, final org.andengine.opengl.d.e vbo) {
        super(x, y, texture, worldLayer, world, vbo);
        this.type = type;
        this.startX = startX;
        this.startY = startY;
        this.tolerance = tolerance;
        this.world = world;
        createBody();
        attachSprites(gameScene, vbo);
    }

    @Override
    public void reset() {
    }

    private void createBody() {
        // Type must be 1, 0 or -1; no other value assigns body.
        switch (type) {
            case 1:
                body = GameManager.getInstance().getShapes().createBody("bridgeRight", this, BodyDef.BodyType.DynamicBody, world);
                textureRegion = GameManager.getInstance().bridgeRightTextureRegion;
                break;
            case 0:
                final FixtureDef properties = org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f, false, (short) 0x80, (short) 0x1FF, (short) 0x0);
                body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.DynamicBody, properties);
                textureRegion = u();
                break;
            case -1:
                body = GameManager.getInstance().getShapes().createBody("bridgeLeft", this, BodyDef.BodyType.DynamicBody, world);
                textureRegion = GameManager.getInstance().bridgeLeftTextureRegion;
        }

        body.setUserData("object");
        world.a(new org.andengine.d.b.a.b(this, body, true, true));
    }

    public void lockInPlace() {
        // The body turns static only while hasNoJoints is true. BridgeSensor keeps calling this
        // method while the bridge stays aligned, and each call repeats the same snap.
        if (body.hasNoJoints()) {
            body.setType(BodyDef.BodyType.StaticBody);
            // Physics coordinates use 32 pixels per meter.
            body.setTransform(startX / org.andengine.d.b.a.e.PIXELS_PER_METRE, startY / org.andengine.d.b.a.e.PIXELS_PER_METRE, 0);
            outline.d(true);
            sensor.d(true);
            d(true);
        }
    }

    private void attachSprites(final GameScene gameScene, final org.andengine.opengl.d.e vbo) {
        // For type 0 the outline is a c.c.f sized by the inherited D and E instead of a textured
        // sprite.
        if (type != 0) {
            outline = new org.andengine.c.f.e(startX, startY, textureRegion, vbo);
            outline.a(770, 771);
        } else {
            outline = new org.andengine.c.c.f(startX, startY, D, E, vbo);
            outline.a(org.andengine.e.a.c.a_2.e);
        }
        outline.c(true);
        outline.i(0);
        sensor = new BridgeSensor(this, startX, startY, ab, vbo);
        sensor.c(true);
        sensor.i(0.4f);
        sensor.a(770, 771);
        gameScene.addToLayer(sensor, gameScene.getLayer(1));
        gameScene.addEntity(outline);
    }

    public boolean isAligned() {
        // Both axes must be within tolerance, inclusive: with startX 100 and tolerance 5, an x of
        // 105 passes and an x of 106 fails.
        return Math.abs(x - startX) <= tolerance && Math.abs(y_2 - startY) <= tolerance;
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
}

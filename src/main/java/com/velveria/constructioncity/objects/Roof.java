/*
 * Builds a roof piece whose body and texture depend on variant: -1 uses the "roofLeft" shape, 1
 * the "roofRight" shape and 0 a factory body. The long constructor then creates the display sprite
 * and a RoofHighlight. On each update that highlight asks containsPoint whether the roof lies
 * within tolerance of baseX and baseY. If so, it calls preSolve, which makes a jointless body
 * static at the target and sets settled, read back by isSettled. The highlight clears settled
 * whenever the roof is out of tolerance.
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
import com.velveria.constructioncity.scene.blocks.ShapedBlock;

public class Roof extends ShapedBlock {
    // wariant dachu
    private int variant;

    private org.andengine.opengl.c.d.b texture;

    public Roof(float posX, float posY, float baseX, float baseY, WorldLayer worldLayer,
                       org.andengine.opengl.c.d.b textureRegion, int variant, GameScene gameScene, org.andengine.d.b.a.e world,
                       org.andengine.opengl.d.e vertexBufferObjectManager) {			// konstruktor
        super(posX, posY, baseX, baseY, 5.0f, textureRegion, worldLayer, gameScene, 
    	world, vertexBufferObjectManager);

        // variant must be set before createBody, whose switch reads it, and createBody must run
        // before attachSprites, which uses the texture that createBody sets.
        this.variant = variant;
        createBody();
        attachSprites(gameScene, vertexBufferObjectManager);

    }

    public Roof(float posX, float posY, WorldLayer worldLayer, org.andengine.opengl.c.d.b textureRegion,
                       GameScene gameScene, org.andengine.d.b.a.e world, org.andengine.opengl.d.e
            vertexBufferObjectManager) {			// konstruktor
        // This form never assigns variant, so it stays 0 and createBody builds the middle body,
        // and no sprite or highlight is created.
        super(posX, posY, textureRegion, worldLayer, world, vertexBufferObjectManager);
        createBody();
    }

    private void createBody() {
        // utworzenie ciała zależnie od wariantu dachu
        switch (variant) {
            case -1:		// lewy
                body = GameManager.getInstance().getShapes().createBody(
                        "roofLeft",
                        this,
                        BodyDef.BodyType.DynamicBody,
                        world);
                texture = GameManager.getInstance().roofLeftTexture;
                break;
            case 0:			// œrodek
                body = org.andengine.d.b.a.d.a(world, this, BodyDef.BodyType.DynamicBody,
                        org.andengine.d.b.a.d.a(0.5f, 0.02f, 0.5f));
                // The middle piece stores u() as texture, but its sprite is built from
                // outlineWidth instead.
                texture = u();
                break;
            case 1:			// prawy
                body = GameManager.getInstance().getShapes().createBody(
                        "roofRight",
                        this,
                        BodyDef.BodyType.DynamicBody,
                        world);
                texture = GameManager.getInstance().roofRightTexture;
                break;
        }

        body.setUserData("object");

        world.a(new org.andengine.d.b.a.b(this, body, true, true));
    }

    /**
     * Empty, because the long constructor calls attachSprites directly.
     */
    @Override
    protected void onAttached(GameScene gameScene, org.andengine.opengl.d.e manager) {
    }

    protected void attachSprites(GameScene gameScene, org.andengine.opengl.d.e
            vertexBufferObjectManager) {
        // skrajny dach dostaje zwykły sprite, środkowy zawijający
        if(variant != 0) {
            // normalny sprite
            sprite = new org.andengine.c.f.e(baseX, baseY, texture,
                    vertexBufferObjectManager);
            sprite.a(770, 771);

        } else {
        	// zawijaj¹cy sprite
            sprite = new org.andengine.c.c.f(baseX, baseY, outlineWidth, outlineHeight, vertexBufferObjectManager);
            sprite.a(org.andengine.e.a.c.a_2.e);
        }

        sprite.c(true);
        sprite.i(0.0f);

        // podświetlenie
        highlight = new RoofHighlight(this, baseX, baseY, highlightTexture, vertexBufferObjectManager);

        highlight.c(true);
        highlight.i(0.4f);
        highlight.a(770, 771);
        // The highlight goes to layer 1 through addToLayer, while sprite is added through
        // addEntity.
        gameScene.addToLayer(highlight, gameScene.getLayer(1));

        gameScene.addEntity(sprite);
    }

    /**
     * The highlight and outline parameters shadow the fields of the same name, and x and y shadow
     * the position fields, so every line below uses the caller's values.
     */
    @Override
    public void preSolve(c_2 highlight, c_2 outline, float x, float y) {
        // unieruchomienie dachu w podanym miejscu, jeśli nie ma połączeń
        if (body.hasNoJoints()) {
            body.setType(BodyDef.BodyType.StaticBody);
            // Box2D positions are in metres, so the pixel target is divided by PIXELS_PER_METRE
            // and the angle is reset to 0. For example, a target x of 320 becomes 320 /
            // PIXELS_PER_METRE.
            body.setTransform(x / org.andengine.d.b.a.e.PIXELS_PER_METRE, y / org.andengine.d.b.a.e.PIXELS_PER_METRE,
                    0);
            outline.d(true);
            highlight.d(true);
            d(true);
            settled = true;
        }
    }

    // sprawdza położenie dachu względem jego pozycji bazowej; parametry nie są używane
    @Override
    public boolean containsPoint(float pX, float pY) {
        // The parameters are ignored and both axes must be within tolerance. With a tolerance of 5
        // and baseX of 100, x = 104 passes while x = 106 fails.
        if(Math.abs(x-baseX)<=tolerance && Math.abs(y_2-baseY)<=tolerance)
            return true;
        return false;
    }

    @Override
    public boolean isSettled() {
        return settled;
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

    @Override
    public BlockType getType() {
        return null;
    }
}

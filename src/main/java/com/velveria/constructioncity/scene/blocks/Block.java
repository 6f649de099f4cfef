package com.velveria.constructioncity.scene.blocks;

import com.badlogic.gdx.utils.IGameObject;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.WorldLayer;

/**
 * A level object with a body. Built with an outline it belongs at (baseX, baseY): a ghost of it
 * (highlight) shows there until the block comes within tolerance, when the outline (sprite) lights up
 * and preSolve is called.
 */
public abstract class Block extends org.andengine.c.f.e implements IGameObject {
	public com.badlogic.gdx.physics.box2d.Body body;
	public org.andengine.d.b.a.e world;
	public float baseX, baseY;
	protected float tolerance;
	public boolean settled;
	public org.andengine.c.e.b sprite;
	protected org.andengine.c.f.e highlight;
	protected org.andengine.opengl.c.d.b highlightTexture;
	private final float spawnX, spawnY;

	public Block(float x, float y, org.andengine.opengl.c.d.b region, WorldLayer worldLayer,
			org.andengine.d.b.a.e world, org.andengine.opengl.d.e vbo) {
		super(x, y, region, vbo);
		this.world = world;
		spawnX = baseX = x;
		spawnY = baseY = y;
		highlightTexture = region;
	}

	public Block(float x, float y, float baseX, float baseY, float tolerance, org.andengine.opengl.c.d.b region,
			WorldLayer worldLayer, GameScene gameScene, org.andengine.d.b.a.e world, org.andengine.opengl.d.e vbo) {
		this(x, y, region, worldLayer, world, vbo);
		this.baseX = baseX;
		this.baseY = baseY;
		this.tolerance = tolerance;
		onAttached(gameScene, vbo);
	}

	protected void onAttached(GameScene gameScene, org.andengine.opengl.d.e vbo) {
		sprite = new org.andengine.c.f.e(baseX, baseY, u(), vbo);
		sprite.i(0);
		highlight = new org.andengine.c.f.e(baseX, baseY, highlightTexture, vbo) {
			@Override
			protected void a(float dt) {
				final boolean inside = containsPoint(baseX, baseY);
				b(!inside);
				sprite.i(inside ? 0.2f : 0);
				if (inside)
					preSolve(this, sprite, baseX, baseY);
				super.a(dt);
			}
		};
		highlight.i(0.4f);
		gameScene.addToLayer(highlight, gameScene.getLayer(1));
		gameScene.addEntity(sprite);
	}

	/** Called while the block is within tolerance of its outline at (x, y), with its two outline sprites. */
	public void preSolve(org.andengine.c.c_2 highlight, org.andengine.c.c_2 outline, float x, float y) {
	}

	public boolean containsPoint(float pX, float pY) {
		return Math.abs(x - pX) <= tolerance && Math.abs(y_2 - pY) <= tolerance;
	}

	/** At rest: its body has (almost) stopped. */
	public boolean isSettled() {
		return body.getLinearVelocity().len() < 0.1f;
	}

	public boolean isInOutline() {
		return containsPoint(baseX, baseY) && isSettled();
	}

	public float getCenterX() {
		return x;
	}

	public float getCenterY() {
		return y_2;
	}

	public float getHalfWidth() {
		return l() / 2;
	}

	public float getHalfHeight() {
		return getHeightScaled() / 2;
	}

	public void onItemTouched(org.andengine.c.c_2 pItem, org.andengine.c.c_2 sensorItem, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	}

	/** Puts the block back where it was created, at rest. */
	public void reset() {
		body.setTransform(spawnX / org.andengine.d.b.a.e.PIXELS_PER_METRE, spawnY / org.andengine.d.b.a.e.PIXELS_PER_METRE, 0);
		body.setLinearVelocity(0, 0);
	}

	public BlockType getType() {
		return null;
	}
}

package com.velveria.constructioncity.core.vehicle;

import com.badlogic.gdx.physics.box2d.Body;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.game.CollisionBounds;
import com.velveria.constructioncity.game.LevelConfig;
import com.velveria.constructioncity.game.VehicleControls;
import com.velveria.constructioncity.manager.GameManager;

import java.util.ArrayList;

/**
 * A vehicle of a level: its entities in the scene, its bodies, the touch area that selects it
 * (which is also the load area tasks check) and the level's controls it takes while selected.
 */
public abstract class Crane {
	public final GameManager resources = GameManager.getInstance();
	public final org.andengine.d.b.a.e world;
	protected Body body;
	protected final float startX, startY;
	protected final org.andengine.opengl.d.e vbo;
	protected final int direction;
	protected final VehicleControls controls;
	private final int id;
	private final int drivePower, armPower;
	private final GameScene entityManager;
	private final ArrayList<org.andengine.c.c_2> entities = new ArrayList<org.andengine.c.c_2>();
	private final ArrayList<Body> bodies = new ArrayList<Body>();
	private CollisionBounds bounds;

	public Crane(final float x, final float y, final int id, final int drivePower, final int armPower,
			final GameScene entityManager, final org.andengine.d.b.a.e world, final LevelConfig config,
			final int direction, final org.andengine.opengl.d.e vbo) {
		config.addVehicle();
		startX = x;
		startY = y;
		this.id = id;
		this.drivePower = drivePower;
		this.armPower = armPower;
		this.entityManager = entityManager;
		this.world = world;
		this.direction = direction;
		this.vbo = vbo;
		controls = entityManager.getVehicleControls();
	}

	protected void attach(final org.andengine.c.c_2 entity) {
		entities.add(entity);
		entityManager.addEntity(entity);
	}

	protected void addBody(final Body body) {
		bodies.add(body);
	}

	/** Puts the selecting touch area (centre x, y in the sprite's own space, size w x h) on the sprite. */
	protected void setTouchArea(final org.andengine.c.f.e sprite, final float x, final float y, final float w,
			final float h) {
		bounds = new CollisionBounds(x, y, w, h, vbo) {
			@Override
			public boolean a(final org.andengine.input.a.a_2 event, final float localX, final float localY) {
				if (event.g()) {
					controls.select(Crane.this);
				}
				return true;
			}
		};
		bounds.setHalfSize(w, h);
		sprite.d(bounds);
		entityManager.a(bounds);
	}

	protected void detachEntities() {
		controls.deselect(this);
		entityManager.unregisterTouchArea(bounds);
		for (final org.andengine.c.c_2 entity : entities) {
			entity.b();
		}
	}

	/** One tick of the held controls: drive and arm are -1, 0 or 1, rope 1 shortens and -1 lengthens. */
	public void control(final int drive, final int arm, final int rope) {
		applyControls(drive * drivePower * getSpeedFactor(), arm * armPower);
		if (rope != 0) {
			adjustRopeLength(rope);
		}
		updateIndicators();
	}

	public boolean isStopped() {
		for (final Body b : bodies) {
			if (b.getLinearVelocity().len() * org.andengine.d.b.a.e.PIXELS_PER_METRE >= getLimit()) {
				return false;
			}
		}
		return true;
	}

	public org.andengine.c.f.e getSprite() {
		return getMainSprite();
	}

	public int getId() {
		return id;
	}

	public CollisionBounds getCollisionBounds() {
		return bounds;
	}

	public abstract String getName();

	public abstract org.andengine.c.f.e getMainSprite();

	/** The sprite the camera follows while the vehicle is selected. */
	public abstract org.andengine.c.f.e getPrimarySprite();

	public abstract float[][] getSlotPositions();

	public abstract void applyControls(float drive, float arm);

	public abstract void adjustRopeLength(int direction);

	/** Called when the magnet button is pressed, with that button. */
	public abstract void updateState(org.andengine.c.f.f sprite);

	public abstract void clearTarget();

	public abstract void updateIndicators();

	/** Speed in pixels a second below which every added body counts as stopped. */
	public abstract int getLimit();

	/** Scales the drive power into the drive motor's speed. */
	protected abstract float getSpeedFactor();

	public abstract void destroy();
}

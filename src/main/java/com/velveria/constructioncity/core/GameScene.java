package com.velveria.constructioncity.core;

import com.velveria.constructioncity.core.vehicle.Crane;
import com.velveria.constructioncity.game.ShakeCamera;
import com.velveria.constructioncity.game.StagePanel;
import com.velveria.constructioncity.game.VehicleControls;
import com.velveria.constructioncity.manager.GameManager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The level's scene: layers 0 background, 1 outlines, 2 objects, 3 effects; the entities disposed
 * with the level; the stack of panels shown over it; and the ways out of the level.
 */
public class GameScene extends org.andengine.c.d.e {
	private final org.andengine.c.c_2[] layers = new org.andengine.c.c_2[4];
	private final ArrayList<org.andengine.c.c_2> registered = new ArrayList<org.andengine.c.c_2>();
	public final ArrayList<StagePanel> panels = new ArrayList<StagePanel>();
	public final ShakeCamera camera;
	public final org.andengine.b.a_2 engine;
	/** Where goBack and goToMenu lead. */
	public org.andengine.c.d.e backScene, menuScene;
	private VehicleControls controls;
	private final HashMap<Integer, Crane> vehicles = new HashMap<Integer, Crane>();

	public GameScene(final ShakeCamera camera, final org.andengine.b.a_2 engine) {
		this.camera = camera;
		this.engine = engine;
		for (int i = 0; i < layers.length; i++)
			d(layers[i] = new org.andengine.c.c_2());
	}

	public org.andengine.c.c_2 getLayer(final int layer) {
		return layers[layer];
	}

	public void addToLayer(final org.andengine.c.c_2 entity, final org.andengine.c.c_2 layer) {
		layer.d(entity);
	}

	public void addEntity(final org.andengine.c.c_2 entity) {
		addToLayer(entity, layers[2]);
	}

	/** Registers an entity to be detached and disposed when the level is left. */
	public void register(final org.andengine.c.c_2 entity) {
		registered.add(entity);
	}

	/** Makes the vehicle the one get(its id) gives. */
	public void put(final Crane vehicle) {
		vehicles.put(vehicle.getId(), vehicle);
	}

	public Crane get(final int id) {
		return vehicles.get(id);
	}

	/** Forgets the vehicles put so far. */
	public void reset() {
		vehicles.clear();
	}

	/** A block's explosion has played out and its sprites are parked; nothing waits for it yet. */
	public void onBlockExploded() {
	}

	/** A block has blown up and its body has left the world. */
	public void onBlockRemoved() {
		GameManager.getInstance().vibrate(300, engine);
	}

	/** The level's vehicle controls, which own its HUD; made on first use, after loadLevel. */
	public VehicleControls getVehicleControls() {
		if (controls == null)
			controls = new VehicleControls(camera, engine.getVertexBufferObjectManager());
		return controls;
	}

	/** The newest panel still shown, or null. */
	public StagePanel getTopPanel() {
		for (int i = panels.size() - 1; i >= 0; i--)
			if (panels.get(i).inUse)
				return panels.get(i);
		return null;
	}

	public void goBack() {
		leave(backScene);
	}

	public void goToMenu() {
		leave(menuScene);
	}

	private void leave(final org.andengine.c.d.e next) {
		f();
		camera.a((org.andengine.b.a.a.a_2) null);
		camera.a((org.andengine.c.c_2) null);
		camera.stopShake();
		camera.resetCamera();
		for (final org.andengine.c.c_2 entity : registered) {
			entity.b();
			entity.I();
		}
		registered.clear();
		I();
		engine.setScene(next);
	}
}

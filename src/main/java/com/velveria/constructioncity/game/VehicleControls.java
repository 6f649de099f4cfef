/*
 * Builds a HUD of six direction buttons and one magnet button. On each HUD update it turns the
 * held buttons into three axes for the selected Crane. Buttons only record a held flag from their
 * own touch events, and onUpdate reads those flags to call control, so input acts on the next
 * tick. select sets the vehicle and shows the HUD, while setButtonsEnabled and setMagnetState
 * decide which buttons act and what a magnet press does. Every button is constructed with
 * b(false).
 */
package com.velveria.constructioncity.game;

import com.velveria.constructioncity.core.vehicle.Crane;
import com.velveria.constructioncity.manager.GameManager;

/**
 * The level's HUD with the selected vehicle's buttons. Every HUD update it hands that vehicle the
 * held buttons: drive left/right, arm up/down and rope up/down; the magnet button grabs, or
 * releases what the magnet holds.
 */
public class VehicleControls implements org.andengine.b.b.a {
	/**
	 * Indexes into buttons. The pairs (0, 1), (2, 3) and (4, 5) form the drive, arm and rope axes.
	 */
	private static final int LEFT = 0, RIGHT = 1, ARM_UP = 2, ARM_DOWN = 3, ROPE_UP = 4, ROPE_DOWN = 5;

	private final org.andengine.b.a.b camera;
	private final org.andengine.b.a.a.a_2 hud = new org.andengine.b.a.a.a_2();
	private final Button[] buttons = new Button[6];
	private final org.andengine.c.f.f magnet;
	private Crane vehicle;
	/**
	 * The last state given to setMagnetState. State 1 makes a magnet press clear the target first.
	 */
	private int magnetState;

	private static class Button extends org.andengine.c.f.e {
		boolean held;

		Button(final float x, final float y, final float rotation, final org.andengine.opengl.c.d.b region,
				final org.andengine.opengl.d.e vbo) {
			super(x, y, region, vbo);
			setRotation(rotation);
			b(false);
		}

		@Override
		public boolean a(final org.andengine.input.a.a_2 event, final float localX, final float localY) {
			// Recomputed on every touch event. It becomes false once isActionUp is seen, or while
			// g_() is false.
			held = g_() && !event.isActionUp();
			return g_();
		}
	}

	public VehicleControls(final org.andengine.b.a.b camera, final org.andengine.opengl.d.e vbo) {
		this.camera = camera;
		final GameManager resources = GameManager.getInstance();
		// Left and right share one region, rotated 180 and 0. The arm and rope pairs are rotated
		// -90 for up and 90 for down.
		buttons[LEFT] = new Button(60, 60, 180, resources.uiRegion21, vbo);
		buttons[RIGHT] = new Button(140, 60, 0, resources.uiRegion21, vbo);
		buttons[ARM_UP] = new Button(660, 140, -90, resources.uiRegion21, vbo);
		buttons[ARM_DOWN] = new Button(660, 60, 90, resources.uiRegion21, vbo);
		buttons[ROPE_UP] = new Button(740, 140, -90, resources.uiRegion20, vbo);
		buttons[ROPE_DOWN] = new Button(740, 60, 90, resources.uiRegion20, vbo);
		magnet = new org.andengine.c.f.f(580, 60, resources.uiRegion23, vbo) {
			@Override
			public boolean a(final org.andengine.input.a.a_2 event, final float localX, final float localY) {
				if (g_() && event.g()) {
					if (magnetState == 1) {
						// With state 1, clearTarget runs before updateState receives the magnet
						// sprite.
						vehicle.clearTarget();
					}
					vehicle.updateState(this);
				}
				return g_();
			}
		};
		magnet.b(false);
		for (final Button button : buttons) {
			hud.d(button);
			hud.a(button);
		}
		hud.d(magnet);
		hud.a(magnet);
		// This registration is what makes the HUD call onUpdate.
		hud.registerUpdateHandler(this);
	}

	/** Puts the HUD on the camera. */
	public void showHud() {
		camera.a(hud);
	}

	public void select(final Crane vehicle) {
		this.vehicle = vehicle;
		showHud();
		// select does not enable any buttons; the vehicle's primary sprite is passed to camera.a.
		camera.a(vehicle.getPrimarySprite());
	}

	/** Hides the buttons if the vehicle is the selected one. */
	public void deselect(final Crane vehicle) {
		if (this.vehicle == vehicle) {
			// All buttons and the magnet get b(false) and drop their held flags before the vehicle
			// is cleared, so onUpdate stops calling control.
			setButtonsEnabled(false, false, false, false);
			this.vehicle = null;
		}
	}

	private int axis(final int plus, final int minus) {
		// Example: RIGHT held and LEFT not gives 1, LEFT alone gives -1, and both or neither give
		// 0.
		return (buttons[plus].held ? 1 : 0) - (buttons[minus].held ? 1 : 0);
	}

	@Override
	public void onUpdate(final float secondsElapsed) {
		if (vehicle != null) {
			vehicle.control(axis(RIGHT, LEFT), axis(ARM_UP, ARM_DOWN), axis(ROPE_UP, ROPE_DOWN));
		}
	}

	public void setButtonsEnabled(final boolean drive, final boolean arm, final boolean rope,
			final boolean magnet) {
		// Each flag covers a pair of buttons in index order.
		final boolean[] enabled = {drive, drive, arm, arm, rope, rope};
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].b(enabled[i]);
			// Clearing held on disable stops a button that was held at that moment from steering
			// on.
			buttons[i].held &= enabled[i];
		}
		this.magnet.b(magnet);
	}

	public void setMagnetState(final int state) {
		magnetState = state;
		// The same state is also passed to magnet.c.
		magnet.c(state);
	}
}

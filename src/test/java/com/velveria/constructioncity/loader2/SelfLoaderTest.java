/*
 * Robolectric tests for SelfLoader, built on a Box2D world made by hand with a floor and a step.
 * The world is registered with the engine, so it advances as the main looper is idled, and the
 * vehicle is selected by touching its deck. Controls are held at fixed screen points. The tests
 * then read the sprites on scene layer 2, the magnet's joints and sound count, the body and joint
 * counts after destroy, the vehicle limit of a LevelConfig and the slot positions for each
 * direction.
 */
package com.velveria.constructioncity.loader2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.game.LevelConfig;
import com.velveria.constructioncity.manager.GameManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfLoaderTest {
	/**
	 * Every vehicle is built at this point; slot positions are checked as offsets from it.
	 */
	private static final float X = 400, Y = 170;
	private final GameManager manager = GameManager.getInstance();
	private org.andengine.b.a_2 engine;
	private GameScene scene;
	private org.andengine.d.b.a.e world;
	private Body ground;

	@Before
	public void startLevel() {
		engine = Robolectric.buildActivity(ConstructionCityActivity.class).setup().get().getEngine();
		idle(100);
		manager.loadLevel(1);
		scene = new GameScene(manager.shakeCamera, engine);
		engine.setScene(scene);
		// Gravity points toward lower y, so dropped bodies come to rest on the floor or the step.
		world = new org.andengine.d.b.a.e(new Vector2(0, -9.81f), false);
		engine.registerUpdateHandler(world);
		// A floor with its top at y 20 and a step under the vehicle with its top at y 120.
		ground = org.andengine.d.b.a.d.a(world, new org.andengine.c.c.f(X, 10, 4000, 20, null), BodyType.StaticBody,
				org.andengine.d.b.a.d.a(1, 0, 0.8f));
		org.andengine.d.b.a.d.a(world, new org.andengine.c.c.f(X - 40, 70, 340, 100, null), BodyType.StaticBody,
				org.andengine.d.b.a.d.a(1, 0, 0.8f));
	}

	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private SelfLoader build(int direction) {
		// Each build gets its own LevelConfig(2), so building again in the arm test never hits the
		// vehicle limit.
		SelfLoader loader = new SelfLoader(X, Y, 2, scene, world, new LevelConfig(2), engine, direction, 2,
				engine.getVertexBufferObjectManager());
		// 500 ms lets the vehicle settle on the step before it is touched.
		idle(500);
		// Selecting it: the touch area over its deck, from scene to camera pixels.
		float[] area = loader.getMainSprite().l(direction == 1 ? 107 : 245, 80);
		org.andengine.b.a.b camera = engine.getCamera();
		// The deck point is shifted by the camera's n() and o() and then by 400 and 240, half of
		// 800 × 480, to give the touch coordinates.
		engine.touch(area[0] - camera.n() + 400, area[1] - camera.o() + 240, MotionEvent.ACTION_DOWN);
		idle(100);
		return loader;
	}

	/**
	 * Presses for ms of looper time, releases, then allows 500 ms for the motion to settle.
	 */
	private void hold(float x, float y, long ms) {
		engine.touch(x, y, MotionEvent.ACTION_DOWN);
		idle(ms);
		engine.touch(x, y, MotionEvent.ACTION_UP);
		idle(500);
	}

	/**
	 * Returns the first layer-2 child whose u() is the given region, compared by identity, or null
	 * if there is none.
	 */
	private org.andengine.c.c_2 sprite(org.andengine.opengl.c.d.b region) {
		org.andengine.c.c_2 layer = scene.getLayer(2);
		for (int i = 0; i < layer.getChildCount(); i++)
			if (layer.getChildByIndex(i) instanceof org.andengine.c.f.e
					&& ((org.andengine.c.f.e) layer.getChildByIndex(i)).u() == region)
				return layer.getChildByIndex(i);
		return null;
	}

	private float armAngle(SelfLoader loader) {
		// Subtracting the deck's rotation makes the arm angle relative to the vehicle, so a tilt
		// on the step does not count.
		return sprite(manager.selfLoaderArmTexture).getRotation() - loader.getMainSprite().getRotation();
	}

	@Test
	public void acceleratingSlidesTheBoomWithinItsLimits() {
		build(-1);
		org.andengine.c.c_2 boom = sprite(manager.selfLoaderBoomTexture);
		org.andengine.c.c_2 arm = sprite(manager.selfLoaderArmTexture);
		// The boom starts 45 px from the arm. 3 s at (140, 60) moves it 4.8 × 32 = 153.6 px
		// further, and 3 s at (60, 60) brings it back to 45.
		assertEquals(45, boom.j_() - arm.j_(), 1);
		hold(140, 60, 3000);
		assertEquals(45 + 4.8f * 32, boom.j_() - arm.j_(), 2);
		hold(60, 60, 3000);
		assertEquals(45, boom.j_() - arm.j_(), 2);
	}

	@Test
	public void armTurnsUpToNinetyDegreesAndBackToLevelMirroredByDirection() {
		for (int direction : new int[] {-1, 1}) {
			SelfLoader loader = build(direction);
			hold(660, 140, 3000);
			// Holding (660, 140) turns the arm to 90 × direction degrees, and holding (660, 60)
			// returns it to 0.
			assertEquals(90 * direction, armAngle(loader), 2);
			hold(660, 60, 3000);
			assertEquals(0, armAngle(loader), 2);
			loader.destroy();
		}
	}

	private float ropeLength() {
		// Length in units of 32 px, taken from k_() of the first child on layer 2.
		return scene.getLayer(2).getChildByIndex(0).k_() / 32;
	}

	@Test
	public void ropeShortensByStepsDownToHalfAUnitAndLengthens() {
		build(-1);
		assertEquals(1, ropeLength(), 0.02f);
		hold(740, 140, 1500);
		// 1.5 s at (740, 140) shortens the rope by 17 steps of 0.03: 1 − 0.51 = 0.49.
		assertEquals(1 - 17 * 0.03f, ropeLength(), 0.01f);
		final int[] steps = {0};
		// Counts engine updates while (740, 60) is held; the rope must grow 0.03 per update, so
		// the check does not depend on how many frames 300 ms produces.
		org.andengine.b.b.a counter = elapsed -> steps[0]++;
		engine.registerUpdateHandler(counter);
		engine.touch(740, 60, MotionEvent.ACTION_DOWN);
		idle(300);
		engine.touch(740, 60, MotionEvent.ACTION_UP);
		engine.unregisterUpdateHandler(counter);
		idle(1000);
		assertEquals(1 - 17 * 0.03f + steps[0] * 0.03f, ropeLength(), 0.01f);
	}

	@Test
	public void magnetWeldsWhatItTouchesLiftsItAndReleasesIt() {
		build(-1);
		org.andengine.c.c_2 magnet = sprite(manager.magnetTexture);
		// A 64 × 64 dynamic box under the magnet, whose centre starts at y 52.
		Body box = manager.getShapes().createBody("box", new org.andengine.c.c_2(magnet.j_(), 52, 64, 64),
				BodyType.DynamicBody, world);
		box.setUserData("object");
		// Lowering for 1.2 s brings the magnet onto the box; a 50 ms tap at (580, 60) then plays
		// the sound once and joins the box with one joint.
		hold(740, 60, 1200);
		int sounds = manager.magnetSound.getPlayCount();
		hold(580, 60, 50);
		assertEquals(sounds + 1, manager.magnetSound.getPlayCount());
		assertEquals(1, box.getJointList().size());
		hold(740, 140, 2000);
		// Body positions are in metres, so multiplying by 32 gives pixels; the box must have risen
		// more than 40 px.
		assertTrue(box.getPosition().y * 32 > 52 + 40);
		// The second tap releases the box: a second sound, no joints, and after 1.5 s it lies back
		// near 52.
		hold(580, 60, 50);
		idle(1500);
		assertEquals(sounds + 2, manager.magnetSound.getPlayCount());
		assertTrue(box.hasNoJoints());
		assertEquals(52, box.getPosition().y * 32, 2);
	}

	@Test
	public void destroyingTheVehicleRemovesItsBodiesJointsAndSprites() {
		SelfLoader loader = build(1);
		// Counts come from the world that holds every body; destroy must remove 4 bodies and 3
		// joints and leave layer 2 empty.
		int bodies = ground.peer.getWorld().getBodyCount(), joints = ground.peer.getWorld().getJointCount();
		loader.destroy();
		assertEquals(bodies - 4, ground.peer.getWorld().getBodyCount());
		assertEquals(joints - 3, ground.peer.getWorld().getJointCount());
		assertEquals(0, scene.getLayer(2).getChildCount());
	}

	@Test
	public void aLevelTakesNoMoreVehiclesThanItsLimit() {
		LevelConfig config = new LevelConfig(1);
		// LevelConfig(1) takes one vehicle, so a second one built with the same config throws.
		new SelfLoader(X, Y, 2, scene, world, config, engine, 1, 2, engine.getVertexBufferObjectManager());
		assertThrows(IllegalStateException.class, () -> new SelfLoader(X + 400, Y, 3, scene, world, config, engine,
				1, 2, engine.getVertexBufferObjectManager()));
	}

	@Test
	public void slotPositionsMirrorByDirection() {
		// Direction 1 gives x offsets of −60, −110, +75 and +125 from X, and direction −1 gives
		// their negatives. Every slot's y must be Y − 55 = 115, which xs checks.
		assertArrayEquals(new float[] {X - 60, X - 110, X + 75, X + 125},
				xs(build(1).getSlotPositions()), 0);
		assertArrayEquals(new float[] {X + 60, X + 110, X - 75, X - 125},
				xs(build(-1).getSlotPositions()), 0);
	}

	private static float[] xs(float[][] slots) {
		float[] xs = new float[slots.length];
		for (int i = 0; i < slots.length; i++) {
			assertEquals(Y - 55, slots[i][1], 0);
			xs[i] = slots[i][0];
		}
		return xs;
	}
}

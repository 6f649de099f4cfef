/*
 * Checks the rules of the game's objects in level 1. These are bricks that crack and break, cans
 * and TNT that explode past a threshold, a bridge and a roof that snap to their outlines, moving
 * platforms, the load check and the panel stack. Before each test the activity launches, the level
 * loads, and a GameScene holding this test's own world becomes the engine's scene, with a wide
 * static ground body added. Tests let time pass with idle(), while hit() skips the physics and
 * feeds an object a chosen impulse directly.
 */
package com.velveria.constructioncity.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.IGameObject;
import com.badlogic.gdx.utils.ISpecialObject;
import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.game.CollisionBounds;
import com.velveria.constructioncity.game.StagePanel;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.manager.WorldLayer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectRulesTest {
	private GameManager gm;
	private org.andengine.b.a_2 engine;
	private GameScene scene;
	/**
	 * JUnit builds a new test instance for every test, so layer and world are fresh each time and
	 * bodies never carry over between tests.
	 */
	private final WorldLayer layer = new WorldLayer();
	private final org.andengine.d.b.a.e world = new org.andengine.d.b.a.e(new Vector2(0, -9.81f), false);
	private org.andengine.opengl.d.e vbo;
	private Body ground;

	@Before
	public void startLevel() {
		final ConstructionCityActivity activity = Robolectric.buildActivity(ConstructionCityActivity.class).setup().get();
		idle(100);
		gm = GameManager.getInstance();
		gm.loadLevel(1);
		engine = activity.getEngine();
		vbo = engine.getVertexBufferObjectManager();
		scene = new GameScene(gm.shakeCamera, engine);
		// Registering world with the scene and making the scene current is what lets idle() move
		// the bodies the tests add.
		scene.registerUpdateHandler(world);
		engine.setScene(scene);
		// A 4000 by 50 static body at (400, 25) for dropped objects to land on. It also gives
		// bodyAt a handle on the world's body list.
		ground = org.andengine.d.b.a.d.a(world, new org.andengine.c.c_2(400, 25, 4000, 50), BodyType.StaticBody,
				org.andengine.d.b.a.d.a(1, 0, 0.5f));
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Builds a jbox2d impulse with a single normal entry and passes it straight to onPostSolve, so
	 * an object meets an exact impulse without a real collision. count = 1 matters: the stub's
	 * getNormalImpulses copies only the first count entries, so hit(brick, 4) delivers the array
	 * {4}.
	 */
	private static void hit(IGameObject object, float impulse) {
		final org.jbox2d.callbacks.ContactImpulse peer = new org.jbox2d.callbacks.ContactImpulse();
		peer.normalImpulses[0] = impulse;
		peer.count = 1;
		object.onPostSolve(new ContactImpulse(peer));
	}

	/** The body whose entity sits at (x, y), for the objects that keep theirs private. */
	private Body bodyAt(float x, float y) {
		// Body positions are in metres and are multiplied by 32 to compare with pixels, the same
		// ratio the setTransform calls use (603 / 32f). The first body within 1 pixel on both axes
		// wins, and its wrapper comes back through the jbox2d user data, which the Body stub sets
		// to itself.
		for (org.jbox2d.dynamics.Body b = ground.peer.getWorld().getBodyList(); b != null; b = b.getNext())
			if (Math.abs(b.getPosition().x * 32 - x) < 1 && Math.abs(b.getPosition().y * 32 - y) < 1)
				return (Body) b.getUserData();
		return null;
	}

	private BoxObject dropBox(float x, float y, float speed) {
		final BoxObject box = new BoxObject(x, y, layer, scene, world, vbo);
		// speed is applied downward, and 0 leaves the box to rest where it was placed.
		box.body.setLinearVelocity(0, -speed);
		scene.addEntity(box);
		return box;
	}

	@Test
	public void hardHitBreaksBrickAfterItsAnimation() {
		final BrickObject brick = new BrickObject(400, 66, gm, engine, world, vbo);
		scene.addEntity(brick);
		dropBox(400, 140, 8);
		// After 150 ms the box, dropped at 8 from 74 pixels above the brick, has struck it. The
		// break animation is running and the destroy sound has played once, yet the brick is not
		// destroyed until the animation ends.
		idle(150);
		assertTrue(brick.isAnimationRunning());
		assertFalse(brick.isDestroyed());
		assertEquals(1, gm.brickDestroySound.getPlayCount());
		idle(500);
		// 500 ms later the animation is over: the brick is destroyed, g_() is false and the brick
		// has left its parent.
		assertTrue(brick.isDestroyed());
		assertFalse(brick.g_());
		assertEquals(null, brick.getParent());
	}

	@Test
	public void weakHitSoundsAndCrackedBrickBreaksAboveThree() {
		final BrickObject brick = new BrickObject(400, 300, gm, engine, world, vbo);
		scene.addEntity(brick);
		// Impulse 2 only plays the hit sound and leaves r() at 0.
		hit(brick, 2);
		assertEquals(1, gm.brickHitSound.getPlayCount());
		assertEquals(0, brick.r());
		// Impulse 4 raises r() to 1 without breaking the brick or playing the destroy sound, and a
		// second 4 on the cracked brick destroys it. Each 600 ms idle lets a hit's effects finish.
		hit(brick, 4);
		idle(600);
		assertEquals(1, brick.r());
		assertFalse(brick.isDestroyed());
		assertEquals(0, gm.brickDestroySound.getPlayCount());
		hit(brick, 4);
		idle(600);
		assertTrue(brick.isDestroyed());
	}

	@Test
	public void canExplodesOnAHardHitAndFreesTheVehicleHoldingIt() {
		final Can can = new Can(400, 100, layer, gm.shakeCamera, scene, engine, world, vbo);
		scene.addEntity(can);
		final boolean[] released = {false};
		// A dynamic body tagged "vehicle" whose ISpecialObject records any call to
		// onSpecialAction. Welding it to the can models a vehicle holding the can.
		final Body vehicle = org.andengine.d.b.a.d.a(world, new org.andengine.c.c_2(400, 200, 64, 32),
				BodyType.DynamicBody, org.andengine.d.b.a.d.a(1, 0, 0.5f));
		vehicle.setUserData("vehicle", new ISpecialObject() {
			public void onFixtureContact(String type, Fixture fixture) {}
			public void onFixtureEndContact(String type, Fixture fixture) {}
			public void onSpecialAction() {
				released[0] = true;
			}
		});
		final WeldJointDef weld = new WeldJointDef();
		weld.initialize(vehicle, can.body, vehicle.getWorldCenter());
		world.a(weld);
		// Counted before the hit, so the check below can show that exactly one body left the
		// world.
		final int bodies = can.body.peer.getWorld().getBodyCount();
		// n() and o() are read before the hit, and a change in either afterwards is taken as the
		// shake.
		final float cameraX = gm.shakeCamera.n(), cameraY = gm.shakeCamera.o();
		// 2.2 is enough for a can. With the next test's 2 failing, the can's threshold lies
		// between 2 and 2.2.
		hit(can, 2.2f);
		idle(100);
		assertTrue(released[0]);
		assertSame(scene, can.explosionSprite.getParent());
		assertTrue(can.explosionSprite.isAnimationRunning());
		assertFalse(can.g_());
		assertEquals(bodies - 1, can.body.peer.getWorld().getBodyCount());
		assertEquals(1, gm.explosionSound.getPlayCount());
		assertTrue(gm.shakeCamera.n() != cameraX || gm.shakeCamera.o() != cameraY);
		idle(600);
		assertFalse(can.explosionSprite.isAnimationRunning());
		// After 600 ms the explosion animation has stopped and the sprite's j_() reads -10000.
		assertEquals(-10000, can.explosionSprite.j_(), 0);
	}

	@Test
	public void tntNeedsAHarderHitThanACan() {
		final TntCan tnt = new TntCan(300, 200, gm.shakeCamera, layer, scene, engine, world, vbo);
		final Can can = new Can(500, 200, layer, gm.shakeCamera, scene, engine, world, vbo);
		// Neither object is added to the scene, yet each one's explosion sprite joins scene once
		// triggered. A can ignores 2 and explodes at 2.5, while TNT ignores 3 and explodes at 3.2.
		hit(can, 2f);
		hit(tnt, 3f);
		assertEquals(null, can.explosionSprite.getParent());
		assertEquals(null, tnt.explosionSprite.getParent());
		hit(can, 2.5f);
		hit(tnt, 3.2f);
		assertSame(scene, can.explosionSprite.getParent());
		assertSame(scene, tnt.explosionSprite.getParent());
	}

	@Test
	public void bridgeAndRoofLockIntoTheirOutlines() {
		final BridgeObject bridge = new BridgeObject(200, 300, 600, 300, 5, 0, gm.texture15, layer, scene, world, vbo);
		final Roof roof = new Roof(200, 400, 600, 400, layer, gm.texture34, 1, scene, world, vbo);
		// The bridge keeps its body private, so the body is found at its start point (200, 300)
		// before anything moves.
		final Body bridgeBody = bodyAt(200, 300);
		scene.addEntity(bridge);
		scene.addEntity(roof);
		idle(100);
		assertFalse(roof.isInOutline());
		// Both objects are set a few pixels off their targets: the bridge 3 to the right, the roof
		// 4 to the left and 2 up. After a second each must be static and sit exactly at (600, 300)
		// and (600, 400).
		bridgeBody.setTransform(603 / 32f, 300 / 32f, 0);
		roof.body.setTransform(596 / 32f, 402 / 32f, 0);
		idle(1000);
		// Types are compared by ordinal because peer.getType() returns jbox2d's enum while
		// BodyType is libgdx's, and the Body stub maps one to the other by ordinal.
		assertEquals(BodyType.StaticBody.ordinal(), bridgeBody.peer.getType().ordinal());
		assertEquals(new Vector2(600 / 32f, 300 / 32f), bridgeBody.getPosition());
		assertTrue(bridge.aligned);
		assertEquals(BodyType.StaticBody.ordinal(), roof.body.peer.getType().ordinal());
		assertEquals(new Vector2(600 / 32f, 400 / 32f), roof.body.getPosition());
		assertTrue(roof.isInOutline());
	}

	@Test
	public void heldRoofDoesNotLock() {
		final Roof roof = new Roof(200, 400, 600, 400, layer, gm.texture34, 1, scene, world, vbo);
		final Body hook = org.andengine.d.b.a.d.a(world, new org.andengine.c.c_2(600, 460, 32, 32),
				BodyType.KinematicBody, org.andengine.d.b.a.d.a(1, 0, 0.5f));
		// The roof sits exactly on its outline but is welded to a kinematic hook. After 500 ms it
		// must still be dynamic and out of its outline, so being joined keeps it from locking even
		// when it is on target.
		roof.body.setTransform(600 / 32f, 400 / 32f, 0);
		final WeldJointDef weld = new WeldJointDef();
		weld.initialize(hook, roof.body, hook.getWorldCenter());
		world.a(weld);
		idle(500);
		assertEquals(BodyType.DynamicBody.ordinal(), roof.body.peer.getType().ordinal());
		assertFalse(roof.isInOutline());
	}

	@Test
	public void platformsGoToTheirRangeWaitTwoSecondsAndComeBack() {
		final MovingPlatform lift = new MovingPlatform(200, 100, 64, world, vbo);
		final MovingPlatformObject shuttle = new MovingPlatformObject(500, 300, 64, world, vbo);
		scene.addEntity(lift);
		scene.addEntity(shuttle);
		// Each platform has a range of 64. By 1.5 s lift.h_() has moved from 100 to 164 and
		// shuttle.j_() from 500 to 564, within 3 pixels.
		idle(1500);
		assertEquals(164, lift.h_(), 3);
		assertEquals(564, shuttle.j_(), 3);
		// At 2.7 s both still hold there, inside the two-second wait.
		idle(1200);
		assertEquals(164, lift.h_(), 3);
		assertEquals(564, shuttle.j_(), 3);
		// At 4.5 s both are back at their start values.
		idle(1800);
		assertEquals(100, lift.h_(), 3);
		assertEquals(500, shuttle.j_(), 3);
	}

	@Test
	public void loadCheckHoldsOnlyWhenEveryItemIsInsideAndSettled() {
		final CollisionBounds bounds = new CollisionBounds(400, 100, 200, 140, vbo);
		bounds.setHalfSize(200, 140);
		final org.andengine.e.a.e.d<Object> items = new org.andengine.e.a.e.d<Object>();
		final NamedBlock inside = new NamedBlock(400, 90, gm.texture25, "rock1", layer, world, vbo);
		scene.addEntity(inside);
		items.add(inside);
		items.add(dropBox(700, 90, 0));
		// 1.5 s lets both items settle before the checks.
		idle(1500);
		// Only one of the two items counts as inside, so a count of 1 passes and 2 fails; the
		// second argument is how many items must qualify.
		assertTrue(bounds.containsAll(items, 1));
		assertFalse(bounds.containsAll(items, 2));
		// Giving the rock a velocity makes even a count of 1 fail. That also shows the rock, not
		// the box at x 700, was the item counted.
		inside.body.setLinearVelocity(1, 0);
		assertFalse(bounds.containsAll(items, 1));
	}

	@Test
	public void dismissedPanelLeavesThePanelStack() {
		final StagePanel first = new StagePanel(400, 240, gm.uiRegion0, gm.shakeCamera, gm.buttonSound, vbo);
		final StagePanel second = new StagePanel(400, 240, gm.uiRegion1, gm.shakeCamera, gm.buttonSound, vbo);
		// Panels are pushed by hand: each is marked inUse, appended to scene.panels and added as
		// an entity, and the one added last is the top.
		for (StagePanel panel : new StagePanel[] {first, second}) {
			panel.inUse = true;
			scene.panels.add(panel);
			scene.addEntity(panel);
		}
		assertSame(second, scene.getTopPanel());
		// Dismissing the top panel removes it from the stack within 500 ms and leaves it with
		// alpha 0 and j_() at -10000, so the first panel is on top again.
		scene.getTopPanel().dismiss();
		idle(500);
		assertSame(first, scene.getTopPanel());
		assertEquals(0, second.getAlpha(), 0);
		assertEquals(-10000, second.j_(), 0);
	}
}

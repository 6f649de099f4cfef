/*
 * Loads three shape files through the application context into one ShapeLoader before each test.
 * The tests then check that createBody builds the named body at the entity's position with the
 * fixtures, friction, filter bits and sensors the file gives. They also check that an unknown name
 * throws and that every name the game uses has a shape. The last test checks that a built body
 * falls, with its sprite following, once an engine ticks. world is a field, so each test gets its
 * own.
 */
package com.velveria.constructioncity.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.andengine.c.c_2;
import org.jbox2d.dynamics.Fixture;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShapeLoaderTest {
	private final org.andengine.d.b.a.e world = new org.andengine.d.b.a.e(new Vector2(0, -9.81f), false);
	private final ShapeLoader shapes = new ShapeLoader();

	@Before
	public void load() {
		for (final String file : new String[] {"shape/vehicles.xml", "shape/objects.xml", "shape/hook.xml"}) {
			shapes.load(RuntimeEnvironment.getApplication(), file);
		}
	}

	@Test
	public void buildsTheNamedBodyFromItsFileAtTheEntity() {
		// The entity at (320, 160) gives the body position (10, 5) at 32 pixels a metre. Fixture 0
		// is the solid plate and fixture 1 the sensor.
		final Body magnet = shapes.createBody("magnet1", new c_2(320, 160, 64, 32), BodyType.DynamicBody, world);
		assertEquals(new Vector2(10, 5), magnet.getPosition());
		assertEquals(2, magnet.getFixtureList().size());
		final Fixture plate = magnet.getFixtureList().get(0).peer;
		final Fixture sensor = magnet.getFixtureList().get(1).peer;
		assertEquals(0.8f, plate.getFriction(), 0);
		assertFalse(plate.isSensor());
		assertTrue(sensor.isSensor());
		// 64 x 32 pixels of density 1 at 32 pixels a metre; the sensor weighs nothing.
		assertEquals(2f, magnet.peer.getMass(), 1e-4f);

		// For bridgeLeft, the filter bits and restitution come from the file and are read through
		// the jbox2d fixture.
		final Fixture bridge = shapes.createBody("bridgeLeft", new c_2(0, 0, 128, 32), BodyType.StaticBody, world)
				.getFixtureList().get(0).peer;
		assertEquals(0x80, bridge.getFilterData().categoryBits);
		assertEquals(0x1FF, bridge.getFilterData().maskBits);
		assertEquals(0.02f, bridge.getRestitution(), 0);
	}

	@Test
	public void unknownNameFails() {
		final IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> shapes.createBody("crane9", new c_2(0, 0, 10, 10), BodyType.DynamicBody, world));
		assertEquals("No body shape named crane9", e.getMessage());
	}

	@Test
	public void everyBodyTheGameNamesIsShipped() {
		// The name doubles as the assertion message, so a failure says which shape built no
		// fixtures.
		for (final String name : new String[] {"box", "pallet", "bridgeLeft", "bridgeRight", "roofLeft", "roofRight",
				"tnt", "rock1", "rock2", "rock3", "pillarLeft", "pillarRight", "tile", "ship1", "ship2", "ship3",
				"self1", "self2", "magnet1"}) {
			assertFalse(name, shapes.createBody(name, new c_2(0, 0, 1, 1), BodyType.DynamicBody, world)
					.getFixtureList().isEmpty());
		}
	}

	@Test
	public void bodyFallsWhenTheEngineTicksAndItsSpriteFollows() {
		// A standalone engine with world registered on it. Its ticks must move the box for the
		// checks below to pass.
		final org.andengine.b.a_2 engine = new org.andengine.b.a_2(
				new org.andengine.b.c.a(new org.andengine.b.a.b(0, 0, 800, 480)));
		engine.registerUpdateHandler(world);
		// Starting at 480 / 32 = 15 metres, the box must be below 12 after a second, while x stays
		// at 320 / 32 = 10.
		final c_2 sprite = new c_2(320, 480, 64, 64);
		final Body box = shapes.createBody("box", sprite, BodyType.DynamicBody, world);
		world.a(new org.andengine.d.b.a.b(sprite, box));

		engine.start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		// About half of 9.81 metres fall in the first second.
		assertTrue(String.valueOf(box.getPosition().y), box.getPosition().y < 15 - 3);
		assertEquals(10f, box.getPosition().x, 1e-4f);
		// The sprite's j_() and h_() must equal the body's position times 32, to within 0.001.
		assertEquals(box.getPosition().x * 32, sprite.j_(), 1e-3f);
		assertEquals(box.getPosition().y * 32, sprite.h_(), 1e-3f);
	}
}

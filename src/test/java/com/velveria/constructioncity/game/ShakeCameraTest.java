/*
 * Runs a ShakeCamera in a started engine while it chases an entity at (500, 300). A shake of 0.5 s
 * with amplitude 10 must keep n() and o() within 10 of that point and move them at least once in
 * 20 frames of 16 ms. Once the shake is over, both must return exactly to 500 and 300.
 */
package com.velveria.constructioncity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShakeCameraTest {
	private static void idle(final long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void shakesWithinAmplitudeAroundChasedEntityThenReturns() {
		final ShakeCamera camera = new ShakeCamera(0, 0, 800, 480);
		camera.a(new org.andengine.c.c_2(500, 300));
		new org.andengine.b.a_2(new org.andengine.b.c.a(camera)).start();
		// 160 ms lets the chase settle on the entity before any shake starts.
		idle(160);
		assertEquals(500, camera.n(), 0.001f);

		camera.startShake(0.5f, 10f);
		boolean moved = false;
		for (int i = 0; i < 20; i++) {
			idle(16);
			final float dx = camera.n() - 500, dy = camera.o() - 300;
			assertTrue(Math.abs(dx) <= 10 && Math.abs(dy) <= 10);
			moved |= dx != 0 || dy != 0;
		}
		assertTrue(moved);

		// 320 ms of frames plus 400 ms more runs well past the 0.5 s shake.
		idle(400);
		assertEquals(500, camera.n(), 0.001f);
		assertEquals(300, camera.o(), 0.001f);
	}
}

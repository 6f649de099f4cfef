/*
 * Robolectric tests that run a ParallaxBackground in a started engine, advance the main looper by
 * a set time and read the background's offsets. One test checks scrolling at a set speed. The
 * other checks that, with following on, the camera call d(90, 240) changes only offsetY.
 */
package com.velveria.constructioncity.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.b.a.b;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParallaxBackgroundTest {
	/**
	 * Attaches the background to a fresh scene and starts an engine on the given camera, so that
	 * frames run only while the looper is idled.
	 */
	private static void run(final b camera, final ParallaxBackground background) {
		final org.andengine.c.d.e scene = new org.andengine.c.d.e();
		scene.d(background);
		final org.andengine.b.a_2 engine = new org.andengine.b.a_2(new org.andengine.b.c.a(camera));
		engine.setScene(scene);
		engine.start();
	}

	private static void idle(final long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void scrollsOffsetBySpeedTimesTime() {
		final b camera = new b(0, 0, 800, 480);
		final ParallaxBackground background = new ParallaxBackground(camera, false, 0);
		background.setScrollSpeed(30);
		run(camera, background);
		idle(480);
		// A speed of 30 over 480 ms of frames gives 30 × 0.48 = 14.4.
		assertEquals(30 * 0.48f, background.offsetX, 0.001f);
	}

	@Test
	public void followsCameraMovesByFollowFactor() {
		final b camera = new b(0, 0, 200, 480);
		final ParallaxBackground background = new ParallaxBackground(camera, true, 0);
		run(camera, background);
		camera.d(90, 240);
		idle(48);
		assertEquals(2, background.offsetY, 0.001f);
		assertEquals(0, background.offsetX, 0.001f);
	}
}

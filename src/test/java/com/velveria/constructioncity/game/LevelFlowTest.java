/*
 * Robolectric tests that play the game through the engine's touch input, from world selection
 * through the result, pause and failure panels to scripted crane runs that finish levels 2, 3, 4
 * and 8. Each test launches the activity and taps into LevelSelectScene, whose launcher holds the
 * running level scene, its panels and its loader. Time moves only when a helper idles the main
 * looper, so the seconds in each script are looper time.
 */
package com.velveria.constructioncity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.objects.BridgeObject;
import com.velveria.constructioncity.objects.Roof;
import com.velveria.constructioncity.objects.SteelBeam;
import com.velveria.constructioncity.objects.TntCan;

import java.time.Duration;

import org.jbox2d.dynamics.BodyType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelFlowTest {
	private final GameManager manager = GameManager.getInstance();
	private ConstructionCityActivity activity;
	private LevelSelectScene select;

	@Before
	public void openWorldSelection() {
		activity = Robolectric.buildActivity(ConstructionCityActivity.class).setup().get();
		idle(0.1);
		tap(400, 260);
		// The cast holds only if the tap at (400, 260) reached world selection; otherwise setup
		// fails.
		select = (LevelSelectScene) activity.getEngine().getScene();
	}

	private void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private void tap(float x, float y) {
		// Unlike play, this sends down and up with no looper time between them.
		activity.getEngine().touch(x, y, MotionEvent.ACTION_DOWN);
		activity.getEngine().touch(x, y, MotionEvent.ACTION_UP);
		idle(0.05);
	}

	/** Plays "tap X Y", "hold X Y SECONDS" (a finger held on the button) and "wait SECONDS" lines. */
	private void play(String actions) {
		for (String line : actions.trim().split("\n")) {
			// Words are split on single spaces, so scripts must not use runs of spaces. A wait
			// line uses its second word as seconds; hold 740 60 6 presses (740, 60), idles 6 s,
			// releases and idles 0.05 s.
			String[] word = line.trim().split(" ");
			float x = Float.parseFloat(word[1]);
			if (word[0].equals("wait")) {
				idle(x);
				continue;
			}
			float y = Float.parseFloat(word[2]);
			activity.getEngine().touch(x, y, MotionEvent.ACTION_DOWN);
			idle(word[0].equals("hold") ? Double.parseDouble(word[3]) : 0.05);
			activity.getEngine().touch(x, y, MotionEvent.ACTION_UP);
			idle(0.05);
		}
	}

	private void startLevel(int level) {
		// Starts world 1 with no level text; the failure test passes level XML as this third
		// argument instead.
		select.launcher.start(1, level, null);
		idle(0.1);
	}

	private void assertCompletePanel() {
		// The panel's first child decides the outcome: these tests expect its r() to be 1 after a
		// completion and 0 after a failure.
		assertEquals(1, ((org.andengine.c.f.f) panel().background.getChildByIndex(0)).r());
	}

	private LevelResultScene panel() {
		return (LevelResultScene) select.launcher.scene.getChildScene();
	}

	/** Screen position of a result panel button at (x, y) on the panel, which is centred on the camera. */
	private void tapPanel(float x, float y) {
		// tapPanel(320, 220), for example, taps the screen at (400, 260).
		tap(x + 80, y + 40);
	}

	private void completeLevelOne() {
		// The first test shows that this tap and half a second are enough to finish level 1.
		tap(250, 340);
		idle(0.5);
	}

	@Test
	public void finishingLevelOneUnlocksLevelTwoForItsWorldButtonAndShares() {
		completeLevelOne();
		org.andengine.c.f.f title = (org.andengine.c.f.f) panel().background.getChildByIndex(0);
		assertEquals(1, title.r());
		assertEquals(2, manager.getHelper().getUnlockedLevels()[0]);
		// The point (320, 220) on the panel shares, through a chooser wrapping text with the store
		// link; (520, 120) returns to selection.
		tapPanel(320, 220);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("store/apps/details?id="));
		tapPanel(520, 120);
		assertSame(select, activity.getEngine().getScene());
		tap(250, 340);
		// The same button now starts level 2, and half a second later no panel is showing.
		assertEquals(2, select.launcher.level);
		idle(0.5);
		assertNull(select.launcher.scene.getChildScene());
	}

	@Test
	public void pauseShowsAndHidesAndRestoresTheCamera() {
		completeLevelOne();
		tapPanel(520, 120);
		tap(250, 340);
		idle(0.5);
		ShakeCamera camera = manager.shakeCamera;
		org.andengine.c.c_2 vehicle = camera.e();
		org.andengine.b.a.a.a_2 hud = camera.getHUD();
		// While paused, the camera's e() and HUD are null; the tap at (400, 290) restores the very
		// same objects. Back then reopens the pause panel, and back again leaves to selection.
		tap(750, 430);
		PauseScene pause = select.launcher.pause;
		assertSame(pause, select.launcher.scene.getChildScene());
		assertNull(camera.e());
		assertNull(camera.getHUD());
		assertTrue(pause.hintLabel.g_());
		tap(400, 290);
		assertNull(select.launcher.scene.getChildScene());
		assertSame(vehicle, camera.e());
		assertSame(hud, camera.getHUD());
		assertEquals(false, manager.isShowInstruction());
		activity.onBackPressed();
		assertSame(pause, select.launcher.scene.getChildScene());
		activity.onBackPressed();
		assertSame(select, activity.getEngine().getScene());
	}

	@Test
	public void aFallenVehicleFailsTheLevelWithRetryAndMenuOnly() {
		// A level of width 1600 with two items, built from this XML, fails within three seconds.
		select.launcher.start(1, 1, "<level width='1600'><item type='2' id='1' x='300' y='150'/>"
				+ "<item type='3' id='1' name='x' points='600,130'/></level>");
		idle(3);
		LevelResultScene failed = panel();
		assertEquals(0, ((org.andengine.c.f.f) failed.background.getChildByIndex(0)).r());
		for (int i = 1; i < failed.background.getChildCount(); i++) {
			org.andengine.c.c_2 button = failed.background.getChildByIndex(i);
			// Retry and Menu must be the only buttons after the title whose j_() is above zero.
			assertEquals(button instanceof RetryButton || button instanceof MenuButton, button.j_() > 0);
		}
		GameScene level = select.launcher.scene;
		// Retry builds a new level scene in place of the old one; after that scene fails too,
		// (220, 120) goes to the menu.
		tapPanel(420, 120);
		assertNotSame(level, activity.getEngine().getScene());
		assertSame(select.launcher.scene, activity.getEngine().getScene());
		assertNull(select.launcher.scene.getChildScene());
		idle(3);
		tapPanel(220, 120);
		assertSame(select.menuScene, activity.getEngine().getScene());
	}

	/**
	 * Each rock: the magnet takes it, the arm goes up on a long rope, pulling the rope in drags the rock
	 * to the Self Loader's side, the boom's slide lifts it over the deck and the rope lowers it there.
	 */
	private static final String LOAD_ROCK = """
			hold 740 60 6
			hold 660 140 2
			wait 1
			hold 740 140 %s
			hold 60 60 2.5
			wait 15
			hold 740 60 3
			""";

	@Test
	public void bothRocksLoadedWithTheControlsCompleteLevelTwo() {
		startLevel(2);
		// The placeholder is how long the rope control is held; the first rock takes 1.4 s and the
		// second 1.6 s.
		play("tap 580 60\n" + LOAD_ROCK.formatted(1.4) + "tap 580 60\nwait 2");
		// One rock loaded is not enough to complete the level.
		assertFalse(select.launcher.loader.isCompleted());
		play("""
				hold 660 60 2
				hold 140 60 2.5
				hold 740 140 8
				wait 3
				hold 660 140 0.15
				wait 3
				hold 60 60 0.9
				wait 8
				hold 740 60 1.5
				tap 580 60
				wait 1
				hold 140 60 2.5
				wait 2
				""" + LOAD_ROCK.formatted(1.6) + "wait 2");
		assertCompletePanel();
	}

	/** The level's first object of that class. */
	private <T> T find(Class<T> type) {
		// Searches only the direct children of the level scene's layer 2, and returns null when
		// none matches.
		org.andengine.c.c_2 layer = select.launcher.scene.getLayer(2);
		for (int i = 0; i < layer.getChildCount(); i++)
			if (type.isInstance(layer.getChildByIndex(i)))
				return type.cast(layer.getChildByIndex(i));
		return null;
	}

	/**
	 * The boom's slide rams the magnet into the bricks, at the rope's length and again at the ground; at
	 * the end of the first sweep the magnet hits the TNT, which explodes, shakes the camera and leaves.
	 */
	@Test
	public void theMagnetRammedIntoTheBricksCompletesLevelThree() {
		startLevel(3);
		play("wait 1");
		assertFalse(select.launcher.loader.isCompleted());
		TntCan tnt = find(TntCan.class);
		// The camera's n() is noted first; the hold must leave the TNT with g_() false and move
		// n() by more than 0.01.
		float cameraX = manager.shakeCamera.n();
		play("hold 140 60 1.6");
		assertFalse(tnt.g_());
		assertNotEquals(cameraX, manager.shakeCamera.n(), 0.01);
		play("""
				hold 140 60 0.9
				wait 1
				hold 60 60 2.5
				wait 1
				hold 740 60 1
				hold 140 60 2.5
				wait 2
				""");
		assertCompletePanel();
		// The exploded TNT is left with j_() at exactly -10000.
		assertEquals(-10000, tnt.j_(), 0);
	}

	@Test
	public void theSteelBeamCarriedAndLoweredIntoItsOutlineCompletesLevelFour() {
		startLevel(4);
		play("""
				hold 140 60 0.5
				wait 1
				tap 580 60
				hold 740 140 2
				hold 140 60 2.5
				wait 4
				""");
		SteelBeam beam = find(SteelBeam.class);
		// After the carry the beam still has a joint and h_() above 118, and the level is not yet
		// complete.
		assertFalse(beam.body.hasNoJoints());
		assertTrue(beam.h_() > 118);
		assertFalse(select.launcher.loader.isCompleted());
		play("hold 740 60 1\ntap 580 60\nwait 2");
		assertCompletePanel();
	}

	/**
	 * The magnet drags the bridge piece along its decks to the stop and lets go in its outline, where it
	 * locks; then lifts the roof straight up onto its base and lets go, where it pins.
	 */
	@Test
	public void theBridgeLocksAndThenTheRoofPinsInLevelEight() {
		startLevel(8);
		BridgeObject bridge = find(BridgeObject.class);
		Roof roof = find(Roof.class);
		play("""
				hold 740 60 0.4
				tap 580 60
				hold 140 60 2.5
				tap 580 60
				wait 1
				""");
		// The bridge piece must stop at (601, 181), within 0.01.
		assertEquals(601, bridge.j_(), 0.01);
		assertEquals(181, bridge.h_(), 0.01);
		assertFalse(select.launcher.loader.isCompleted());
		play("""
				hold 740 140 2
				hold 60 60 2.5
				wait 5
				hold 740 60 1.3
				tap 580 60
				hold 740 140 3
				""");
		assertFalse(roof.body.hasNoJoints());
		assertFalse(select.launcher.loader.isCompleted());
		play("tap 580 60\nwait 1");
		// Letting go of the roof turns its jbox2d body static and places it in its outline, while
		// the bridge stays at 181.
		assertEquals(BodyType.STATIC, roof.body.peer.getType());
		assertTrue(roof.isInOutline());
		assertEquals(181, bridge.h_(), 0.01);
		assertCompletePanel();
	}
}

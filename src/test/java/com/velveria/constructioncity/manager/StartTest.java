/*
 * Drives the whole app under Robolectric. Each test launches the activity one or more times, taps
 * the engine at screen points, and reads back scenes, sounds, dialogs and the ad page. Launches
 * within a test share the GameManager instance and the stored settings, so state carries from one
 * launch to the next. The rate dialog first becomes due on the third launch, and each helper that
 * launches idles the looper before any check runs.
 */
package com.velveria.constructioncity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.PhoneWebView;
import com.velveria.constructioncity.game.LevelSelectScene;
import com.velveria.constructioncity.game.MainMenuScene;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Lets a test swap the app's assets for the framework's after the activity has started.
	 * Startup still sees the app's files, and only later loads miss them.
	 */
	public static class NoAssetsActivity extends ConstructionCityActivity {
		boolean noAssets;

		@Override
		public AssetManager getAssets() {
			// Resources.getSystem() holds only framework resources, so its AssetManager lacks the
			// app's own files.
			return noAssets ? Resources.getSystem().getAssets() : super.getAssets();
		}
	}

	/**
	 * Every launch in a test reads this one manager, so its fields carry over from launch to
	 * launch.
	 */
	private final GameManager manager = GameManager.getInstance();

	/**
	 * The rate flags live on that shared manager and would otherwise leak from one test into the
	 * next. Clearing them starts each test the way a new process would, with no prompt due.
	 */
	@Before
	public void resetProcessState() {
		manager.shouldShowRate = false;
		manager.rateDialogShown = false;
	}

	private ConstructionCityActivity launch() {
		// setup() carries the activity through create, start and resume until it is visible. The
		// 100 ms idle then runs work posted during startup, such as the rate dialog or the ad
		// page, before a test looks for it.
		ConstructionCityActivity activity = Robolectric.buildActivity(ConstructionCityActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return activity;
	}

	/**
	 * Sends a press and then a release at the same point, which the tests rely on as a single tap.
	 */
	private void tap(ConstructionCityActivity activity, float x, float y) {
		activity.getEngine().touch(x, y, MotionEvent.ACTION_DOWN);
		activity.getEngine().touch(x, y, MotionEvent.ACTION_UP);
	}

	/**
	 * The cast throws ClassCastException if any scene other than the main menu is current.
	 */
	private MainMenuScene menu(ConstructionCityActivity activity) {
		return (MainMenuScene) activity.getEngine().getScene();
	}

	@Test
	public void startsToTheMainMenuAndRemembersAToggledSetting() {
		ConstructionCityActivity first = launch();
		// r() of the toggle reads 0 while music plays and 1 after the tap at (560, 70) stops it.
		assertEquals(0, menu(first).musicToggle.r());
		assertTrue(manager.backgroundMusic.isPlaying());
		tap(first, 560, 70);
		assertEquals(1, menu(first).musicToggle.r());
		assertFalse(manager.backgroundMusic.isPlaying());
		assertFalse(GameManager.isMusicEnabled());
		// A fresh launch reads the stored setting: the music toggle stays at 1, and the untouched
		// sound toggle is still 0.
		ConstructionCityActivity second = launch();
		assertEquals(1, menu(second).musicToggle.r());
		assertEquals(0, menu(second).soundToggle.r());
		// Back on the bare main menu finishes the activity instead of changing scene.
		second.onBackPressed();
		assertTrue(second.isFinishing());
	}

	@Test
	public void buttonSoundAndVibrationFollowTheirSettings() {
		ConstructionCityActivity activity = launch();
		// Counts are compared before and after each tap rather than to fixed numbers, because the
		// sound object sits on the shared manager.
		int played = manager.buttonSound.getPlayCount();
		// (400, 260) is the same point that opens level select in the interstitial test. Here it
		// must play the button sound once and start a vibration.
		tap(activity, 400, 260);
		assertEquals(played + 1, manager.buttonSound.getPlayCount());
		assertTrue(shadowOf(activity.getSystemService(android.os.Vibrator.class)).isVibrating());
		activity.onBackPressed();
		// These two taps at y 70 must switch off both the button sound and the vibration, since
		// neither happens on the tap that follows.
		tap(activity, 660, 70);
		tap(activity, 760, 70);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		played = manager.buttonSound.getPlayCount();
		tap(activity, 400, 260);
		assertEquals(played, manager.buttonSound.getPlayCount());
		assertFalse(shadowOf(activity.getSystemService(android.os.Vibrator.class)).isVibrating());
	}

	/**
	 * Resetting ShadowDialog first means getLatestDialog can only report a dialog from this
	 * launch. A dialog that was already dismissed also gives null.
	 */
	private Dialog rateDialogAfterLaunch() {
		ShadowDialog.reset();
		launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * Clicks every Button directly under the first child of the dialog's content view whose text
	 * equals the label, then checks that the dialog closed. A null dialog throws
	 * NullPointerException, so passing rateDialogAfterLaunch() straight in also fails the test
	 * when no dialog showed.
	 */
	private void click(Dialog dialog, String text) {
		ViewGroup buttons = dialog.findViewById(android.R.id.content);
		buttons = (ViewGroup) buttons.getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++)
			if (buttons.getChildAt(i) instanceof Button && text.equals(((Button) buttons.getChildAt(i)).getText().toString()))
				buttons.getChildAt(i).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateDialogFromTheThirdLaunchUntilNoThanks() {
		assertNull(rateDialogAfterLaunch());
		assertNull(rateDialogAfterLaunch());
		click(rateDialogAfterLaunch(), "Remind me later");
		click(rateDialogAfterLaunch(), "No, thanks");
		assertNull(rateDialogAfterLaunch());
	}

	@Test
	public void rateOpensTheStorePageAndStopsAsking() {
		launch();
		launch();
		ShadowDialog.reset();
		ConstructionCityActivity third = launch();
		// The third launch is the one where the dialog is due.
		click(ShadowDialog.getLatestDialog(), "Rate Construction City");
		// The rate button must have started an intent whose data is the market URI for the app's
		// package.
		Intent store = shadowOf(third).getNextStartedActivity();
		assertEquals("market://details?id=com.velveria.constructioncity", store.getDataString());
		manager.shouldShowRate = false; // a new process starts with the prompt not due
		// With the flag cleared, only what the rate button stored can keep the dialog away on this
		// fourth launch.
		assertNull(rateDialogAfterLaunch());
	}

	/** The page of the interstitial over the game, or null. */
	private String interstitial(ConstructionCityActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		if (content == null || content.getChildCount() == 0)
			return null;
		WebView page = (WebView) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
		return shadowOf(page).getLastLoadDataWithBaseURL().data;
	}

	private void pressBack(ConstructionCityActivity activity) {
		// The key goes through dispatchKeyEvent, down then up, so views in the window such as the
		// ad page can receive it. The 500 ms idle lets the close finish before the page is looked
		// for again.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	@Config(shadows = PhoneWebView.class)
	public void interstitialOverTheMenuEachLaunchUntilBackUnlessTheRateDialogIsDue() throws Exception {
		// Sets AdView's static instance field to null by reflection, so this test's first launch
		// starts without an instance held from earlier.
		ReflectionHelpers.setStaticField(Class.forName("com.torreren.hz.sdk.ads.AdView"), "instance", null);
		ConstructionCityActivity first = launch();
		assertTrue(interstitial(first).contains("Placeholder ad"));
		pressBack(first);
		// Back closes the ad but leaves the activity running, unlike back on the bare menu.
		assertNull(interstitial(first));
		assertFalse(first.isFinishing());
		// With the ad gone, the tap reaches the menu and opens level select.
		tap(first, 400, 260);
		assertTrue(first.getEngine().getScene() instanceof LevelSelectScene);
		ConstructionCityActivity second = launch();
		assertNotNull(interstitial(second));
		pressBack(second);
		ShadowDialog.reset();
		ConstructionCityActivity third = launch();
		// On the third launch the rate dialog is due, and it shows in place of the ad.
		assertNull(interstitial(third));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test(expected = NullPointerException.class)
	public void menuWithItsAtlasMissingFailsAtTheLookups() {
		// noAssets is set only after setup, so the activity starts on its own assets and only the
		// loadMenu call sees the framework's.
		NoAssetsActivity activity = Robolectric.buildActivity(NoAssetsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		activity.noAssets = true;
		manager.menuBackgroundTextures = null;
		// The test expects loadMenu, run with menuBackgroundTextures null and the framework's
		// assets in place, to throw NullPointerException.
		manager.loadMenu();
	}
}

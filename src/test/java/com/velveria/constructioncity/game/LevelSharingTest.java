/*
 * Robolectric tests that drive level select through simulated taps at screen points. They check
 * the editor slots, sharing a level into the Parse "Levels" class, listing, downloading and rating
 * shared levels, and the editor item tables. Before each test a local SharingServer listens on the
 * port of the configured sharing URL, and the activity is built and tapped into level select, so
 * every test works on the scene held in `select`. The main looper only advances through idle.
 * Network results are awaited with await, which advances the looper and also sleeps the real
 * thread. Shared rows are read back from the server with a Parse query on their email.
 */
package com.velveria.constructioncity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseRetries;
import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.R;
import com.velveria.constructioncity.core.GameScene;
import com.velveria.constructioncity.manager.GameManager;
import com.velveria.constructioncity.stubs.SharingServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelSharingTest {
	/**
	 * Singleton whose helper holds the editor levels that the sharing tests check for their shared
	 * flag.
	 */
	private final GameManager manager = GameManager.getInstance();
	/**
	 * The port of this URL is where SharingServer listens; the download test also posts to this
	 * URL directly.
	 */
	private final String server = RuntimeEnvironment.getApplication().getString(R.string.sharing_server_url);
	private ConstructionCityActivity activity;
	private LevelSelectScene select;

	@Before
	public void openLevelSelect() throws Exception {
		// Started before the activity, so that any Parse request made during the test reaches a
		// listening port.
		SharingServer.start(Uri.parse(server).getPort());
		activity = Robolectric.buildActivity(ConstructionCityActivity.class).setup().get();
		// 100 ms of looper time lets the first scene appear; the tap at (400, 260) then opens
		// level select, which the cast below depends on.
		idle(0.1);
		tap(400, 260);
		select = (LevelSelectScene) activity.getEngine().getScene();
	}

	private void idle(double seconds) {
		// Runs every task and frame due on the main looper within the given time; for example,
		// 0.05 seconds becomes 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private void tap(float x, float y) {
		// A down and an up at the same point make one tap; the 50 ms idle afterwards lets the
		// scene handle it before the next call.
		activity.getEngine().touch(x, y, MotionEvent.ACTION_DOWN);
		activity.getEngine().touch(x, y, MotionEvent.ACTION_UP);
		idle(0.05);
	}

	private void await(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds, each of 25 ms looper time and 25 ms real sleep, so about 10 s of
		// each. Server replies arrive in real time, but the UI only updates when the looper runs.
		// The final assert fails the test if the condition never held.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			idle(0.025);
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	private static String text(LevelSlot slot) {
		// Reads child 1 of a slot through getText; this helper and icon both depend on the slot's
		// child order.
		return ((org.andengine.c.g.b_2) slot.getChildByIndex(1)).getText().toString();
	}

	private static org.andengine.c.f.f icon(LevelSlot slot) {
		return (org.andengine.c.f.f) slot.getChildByIndex(0);
	}

	/**
	 * The slot number is 1-based: createLevel(4, 2) fills editor level index 1, which is named
	 * LEVEL2. Going back leaves the level saved in its slot.
	 */
	private void createLevel(int world, int slot) {
		select.launcher.startLevel(world, slot, null);
		select.launcher.scene.goBack();
	}

	/** Taps SHARE and the slot at (x, y) and shares its level with a new email, which it returns. */
	private String share(float x, float y) throws Exception {
		// (400, 25) switches to SHARE mode; the retry test taps it once and then submits twice
		// while staying in that mode.
		tap(400, 25);
		String email = submit(x, y);
		await(() -> "Level successfully shared, thanks!".equals(ShadowToast.getTextOfLatestToast()));
		return email;
	}

	/** Taps the slot at (x, y) in SHARE mode and submits the share dialog with a new email, which it returns. */
	private String submit(float x, float y) {
		tap(x, y);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A random address gives each share its own row, so shared(email) finds only the row this
		// call created.
		String email = UUID.randomUUID() + "@example.com";
		((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).setText(email);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0.05);
		return email;
	}

	private static ParseObject shared(String email) {
		try {
			// A synchronous query; no match gives null, and any query failure becomes an
			// AssertionError so that it fails the test.
			List<ParseObject> found = ParseQuery.getQuery("Levels").whereEqualTo("email", email).find();
			return found.isEmpty() ? null : found.get(0);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void aNewSlotAsksToBeCreatedThenShowsItsLevel() {
		LevelSlot slot = select.slots[0];
		assertEquals("TAP TO CREATE", text(slot));
		assertFalse(icon(slot).g_());
		// (110, 395) is where slots[0] sits; on an empty slot the tap shows editHint, and (400,
		// 340) starts the editor test level in world 2.
		tap(110, 395);
		assertTrue(select.editHint.g_());
		tap(400, 340);
		assertEquals(GameMode.GAME_EDITOR_LEVEL_TEST, select.launcher.mode);
		assertEquals(2, select.launcher.world);
		// Coming back from the editor relabels the slot LEVEL1 and shows its icon with r() equal
		// to 1.
		select.launcher.scene.goBack();
		assertEquals("LEVEL1", text(slot));
		assertTrue(icon(slot).g_());
		assertEquals(1, icon(slot).r());
		// On a filled slot the first tap leaves slotPanel's h_() at 395, and the second tap opens
		// a GameScene.
		tap(110, 395);
		assertEquals(395, select.slotPanel.h_(), 0);
		tap(110, 395);
		assertTrue(activity.getEngine().getScene() instanceof GameScene);
	}

	@Test
	public void sharingStoresTheLevelOnceAndNeedsTheNetwork() throws Exception {
		// Two editor levels: slot 2 in world 4 and slot 3 in world 5. (110, 260) is the second
		// slot, so its row must carry LEVEL2 and world 4.
		createLevel(4, 2);
		createLevel(5, 3);
		String email = share(110, 260);
		assertEquals("Level successfully shared, thanks!", ShadowToast.getTextOfLatestToast());
		ParseObject level = shared(email);
		assertEquals("LEVEL2", level.getString("name"));
		assertEquals(4, level.getInt("worldID"));
		assertTrue(manager.getHelper().getEditorLevels()[1].isShared());
		// A second share of the same slot is refused with a toast, and no new row is made.
		tap(110, 260);
		assertEquals("Level already shared!", ShadowToast.getTextOfLatestToast());
		// With no active network, the toast shows straight after the tap on (110, 125), before any
		// dialog is filled in.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(110, 125);
		assertEquals("Error: No internet connection!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aShareTheServerDoesNotTakeLeavesTheLevelUnshared() throws Exception {
		createLevel(4, 2);
		// With the server stopped and Parse retries shortened, the save fails quickly.
		int port = Uri.parse(server).getPort();
		SharingServer.stop(port);
		ParseRetries.shorten();
		try {
			tap(400, 25);
			submit(110, 260);
			await(() -> "Error: There was a problem sharing the level!".equals(ShadowToast.getTextOfLatestToast()));
			// After a failed save the level stays unshared, so the same slot accepts a new share
			// once the server is back.
			assertFalse(manager.getHelper().getEditorLevels()[1].isShared());
			SharingServer.start(port);
			String email = submit(110, 260);
			await(() -> "Level successfully shared, thanks!".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals("LEVEL2", shared(email).getString("name"));
			assertTrue(manager.getHelper().getEditorLevels()[1].isShared());
		} finally {
			// Restarts the server even when an assert above has failed.
			SharingServer.start(port);
		}
	}

	@Test
	public void aSharedLevelIsListedDownloadedPlayedAndRated() throws Exception {
		createLevel(1, 1);
		// Shares the level in slots[0], which is world 1, slot 1.
		String email = share(110, 395);
		// (550, 25) lists shared levels from the server; slots[0] fills in the background, hence
		// the wait, and its icon reads r() 0 instead of 1.
		tap(550, 25);
		LevelSlot slot = select.slots[0];
		await(() -> !slot.isLoading());
		assertEquals("LEVEL1", text(slot));
		assertEquals(0, icon(slot).r());
		tap(110, 395);
		// Tapping the listed level downloads it and starts it in rate mode.
		await(() -> select.launcher.mode == GameMode.GAME_EDITOR_LEVEL_TEST_RATE);
		idle(0.5);
		LevelResultScene panel = select.launcher.result;
		assertSame(panel, select.launcher.scene.getChildScene());
		tap(400, 160);
		// (410, 240) picks rating 3, and (590, 240) submits it and returns to level select.
		tap(410, 240);
		assertEquals(3, panel.selectedRating);
		tap(590, 240);
		assertSame(select, activity.getEngine().getScene());
		// The save is asynchronous; after this single vote, ratings is 1 and rating is 3.
		await(() -> shared(email).getInt("ratings") == 1);
		assertEquals(3, shared(email).getInt("rating"));
	}

	@Test
	public void aFailedDownloadShowsTheError() throws Exception {
		ParseRetries.shorten();
		// Posts a row directly to the server's REST path whose file URL names a file that was
		// never uploaded. The row is therefore listed, but its download fails; 201 is HTTP
		// Created.
		HttpURLConnection post = (HttpURLConnection) new URL(server + "classes/Levels").openConnection();
		post.setRequestMethod("POST");
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			out.write(("{\"name\":\"BROKEN\",\"worldID\":1,\"file\":{\"__type\":\"File\",\"name\":\"gone.lvl\",\"url\":\""
					+ server + "files/app/gone.lvl\"}}").getBytes());
		}
		assertEquals(201, post.getResponseCode());
		tap(550, 25);
		await(() -> !select.slots[0].isLoading());
		assertEquals("BROKEN", text(select.slots[0]));
		tap(110, 395);
		await(() -> "Error: There was a problem downloading file!".equals(ShadowToast.getTextOfLatestToast()));
		// A failed download leaves level select as the current scene.
		assertSame(select, activity.getEngine().getScene());
	}

	@Test
	public void theEditorItemTablesHoldTheirIdsWithTheirRegions() {
		manager.loadWorld(1);
		Map<Integer, ItemDefinition> objects = manager.getObjectDefinitions();
		Map<Integer, ItemDefinition> vehicles = manager.getVehicleDefinitions();
		// World 1 fills 46 object and 15 vehicle definitions. Each key must equal the definition's
		// index, and both of its textures must be set.
		assertEquals(46, objects.size());
		assertEquals(15, vehicles.size());
		for (Map<Integer, ItemDefinition> table : List.of(objects, vehicles))
			for (Map.Entry<Integer, ItemDefinition> entry : table.entrySet()) {
				assertEquals((int) entry.getKey(), entry.getValue().getIndex());
				assertNotNull(entry.getValue().getTexture());
				assertNotNull(entry.getValue().getCurrentTexture());
			}
		assertEquals("box", objects.get(21).getTexture().getName());
		assertEquals("editor7", objects.get(14).getCurrentTexture().getName());
		assertEquals("editor8", vehicles.get(6).getTexture().getName());
	}
}

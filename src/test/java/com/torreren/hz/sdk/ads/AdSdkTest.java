/*
 * Robolectric tests of the ad SDK's show, click, impression, install and offline paths, each
 * reading the callback's calls back as strings in events. setUp clears the shared singletons'
 * view, context and last click time, so no ad or click cooldown carries over between tests. Posted
 * work runs only when a test idles the main looper, so every check follows an idle long enough for
 * the step before it.
 */
package com.torreren.hz.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
	/**
	 * A copy-on-write list, so callbacks added from any thread cannot break a test that is
	 * streaming over it.
	 */
	private final List<String> events = new CopyOnWriteArrayList<>();
	private final AdCallback callback = new AdCallback() {
		public void onReady(String tag) { events.add("ready"); }
		public void onLoad(String tag) { events.add("load"); }
		public void onShow(String tag) { events.add("show"); }
		public void onClick(String tag) { events.add("click"); }
		public void onDismiss(String tag) { events.add("dismiss"); }
		public void onError(String tag) { events.add("error"); }
	};
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdView.instance = null;
		AdManager.appContext = activity.getApplicationContext();
		AdManager.getInstance().lastClickTime = 0;
	}

	/**
	 * Advances the main looper's clock by millis and runs every task that is due by then.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Shows the interstitial, gives it 500 ms to fetch and load, then returns the ad that the
	 * shared view holds.
	 */
	private AdInstance loadedAd() {
		AdWebView.show(activity, callback);
		idle(500);
		return AdView.instance.ad;
	}

	@Test
	public void showFetchesCreativeIntoWebViewAndReportsShowThenDismiss() {
		AdInstance ad = loadedAd();
		AdWebView web = AdView.instance.container.webView;
		assertEquals(AdState.LOADED, ad.getState());
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Placeholder ad"));
		assertEquals(ad, web.instance);
		assertTrue(events.contains("show"));

		// Once idled, closing the web view reports dismiss and leaves the shared view with no ad
		// and its container detached.
		web.close();
		idle(500);
		assertTrue(events.contains("dismiss"));
		assertNull(AdView.instance.ad);
		assertNull(AdView.instance.container.getParent());
	}

	@Test
	public void clickOpensStoreLinkOncePerCooldownAndReportsIt() {
		AdInstance ad = loadedAd();
		AdView.instance.container.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// A touch comes before handleClick, yet only one activity may start and one click event
		// arrive. The store link is rewritten to a market URI built from the ad's promotedPackage,
		// not from the id in the link.
		ad.handleClick("https://play.google.com/store/apps/details?id=x.y", null, false);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=" + ad.promotedPackage), opened.getData());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(1, events.stream().filter("click"::equals).count());
	}

	@Test
	public void clickWithoutStoreLinkOpensThePage() {
		AdInstance ad = loadedAd();
		ad.handleClick("https://ads.example/page", null, false);
		// The page opens only after looper time has passed, so 1.5 s is idled before the check.
		idle(1500);
		assertEquals(Uri.parse("https://ads.example/page"), shadowOf(activity).getNextStartedActivity().getData());
		assertTrue(events.contains("click"));
	}

	@Test
	public void impressionIsRegisteredOnceAndAgainAfterARefusal() throws Exception {
		AdInstance ad = new AdInstance(activity, AdSource.INTERSTITIAL, true, "interstitial", callback, null);
		idle(0);
		// A response with status 500 leaves shown false; the next task run sets it, and a third
		// run must not report load a second time.
		new ImpressionResponseHandler(new ImpressionTask(ad)).onSuccess(new JSONObject("{\"status\":500}"));
		assertFalse(ad.shown);
		new ImpressionTask(ad).run();
		idle(0);
		assertTrue(ad.shown);
		new ImpressionTask(ad).run();
		idle(0);
		assertEquals(1, events.stream().filter("load"::equals).count());
	}

	@Test
	public void packageAddedForStoredAdKeyTracksInstall() {
		AdManager.getInstance().storeAdKey("com.example.game", "key-1");
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
		new PackageAddedReceiver().onReceive(activity, added);
		// The key is still stored right after onReceive and is gone only after idling, so the
		// install tracking is posted.
		assertEquals("key-1", AdManager.getInstance().lookupAdKey("com.example.game"));
		idle(0);
		assertNull(AdManager.getInstance().lookupAdKey("com.example.game"));
	}

	@Test
	public void fetchWithoutNetworkSetsNoneAndStartsRefreshTimer() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the ad ends in NONE, and its private refreshTimer field, read by
		// reflection, is set.
		shadowOf(cm).setActiveNetworkInfo(null);
		AdInstance ad = new AdInstance(activity, AdSource.INTERSTITIAL, true, "interstitial", callback, null);
		idle(500);
		assertEquals(AdState.NONE, ad.getState());
		Field timer = AdInstance.class.getDeclaredField("refreshTimer");
		timer.setAccessible(true);
		assertNotNull(timer.get(ad));
	}
}

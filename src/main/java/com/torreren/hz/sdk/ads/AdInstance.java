/*
 * Holds one ad's state: its HTML and key, creative parameters, load state, refresh timer and the
 * app's callback. The constructor fetches at once when the ad is enabled and not blocked. fetchAd
 * runs AdFetchTask on the UI thread of the context, so the context must be an Activity. State
 * changes go to an optional listener. Every callback report turns the default tag into null.
 * Clicks go through handleClick, which drops repeats and clicks within the cooldown, then reports,
 * tracks and opens a store link or web page.
 */
package com.torreren.hz.sdk.ads;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torreren.hz.internal.Logger;
import com.torreren.hz.internal.NetworkUtils;
import com.torreren.hz.internal.Utils;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

class AdInstance {
	Context context;
	private AdSource source;
	private AdState state;
	private boolean enabled;
	String adStrategy;
	String html;
	String adKey;
	String promotedPackage;
	long refreshDelayOverride;
	private Timer refreshTimer;
	boolean complete;
	public String adUnit = "";
	int width;
	int height;
	boolean interstitial;
	protected String creativeType;
	String creativeId;
	String randomCreativeId;
	protected String placementId;
	String clickUrl;
	private int loadAttempts = 1;
	String tag = DEFAULT_TAG;

	Boolean shown = false;
	Boolean clickSent = false;

	boolean closed = false;

	/**
	 * A reward of -1 means unset, and getReward reports it as 0.
	 */
	int reward = -1;
	String position;
	protected long defaultRefreshDelay = 0;

	/**
	 * Milliseconds between RefreshTimerTask runs.
	 */
	private static int REFRESH_PERIOD = 2000;

	private AdStateListener listener = null;

	public static String DEFAULT_TAG = "default";

	AdCallback callback = null;
	private Boolean overrideReady = false;
	private long createdAt = System.currentTimeMillis();

	protected String contentId = null;

	/**
	 * openIntent only starts an activity when this flips from false to true, so only one of a
	 * click's delayed open attempts can launch; handleClick resets it to false for each click.
	 */
	AtomicBoolean clickInFlight = new AtomicBoolean(false);
	int retryLimit = 3;

	String rejectedImpressionId = null;

	public AdInstance(Context context, AdSource source, boolean enabled, String creativeType, AdCallback callback, String tag) {
		this.context = context;
		this.source = source;
		state = AdState.NONE;
		this.enabled = enabled;
		this.creativeType = creativeType;
		this.callback = callback;

		// A null or empty tag keeps DEFAULT_TAG.
		if (tag != null && tag.length() > 0) {
			this.tag = tag;
		}

		if (canLoad()) {
			fetchAd();
		}
	}

	/**
	 * Calls the new listener at once with the current state, so it must not be null.
	 */
	public void setListener(AdStateListener listener) {
		this.listener = listener;
		this.listener.onStateChanged(this, this.state);
	}

	public AdState getState() {
		return state;
	}

	public void setState(AdState state) {
		this.state = state;
		if (this.listener != null) {
			this.listener.onStateChanged(this, this.state);
		}
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public String getHtml() {
		return html;
	}

	public String getAdKey() {
		return adKey;
	}

	public String getPromotedPackage() {
		return promotedPackage;
	}

	/**
	 * The override wins only when it is positive; for example, an override of 0 with a default of
	 * 30000 gives 30000.
	 */
	public long getRefreshDelay() {
		if (refreshDelayOverride > 0) {
			return refreshDelayOverride;
		}

		return defaultRefreshDelay;
	}

	private long elapsedSinceCreated() {
		return System.currentTimeMillis() - createdAt;
	}

	/**
	 * When retryLimit is below 1, it is reset to 3 and this fetch is skipped. Otherwise the
	 * context is cast to Activity, and any other context throws ClassCastException.
	 */
	final void fetchAd() {
		if (retryLimit < 1) {
			retryLimit = 3;
		} else {
			final Activity active = (Activity)context;
			active.runOnUiThread(new AdFetchTask(this, active));
		}
	}

	public Boolean canLoad() {
		return enabled && !AdManager.getInstance().isBlocked(1);
	}

	/**
	 * The Timer is created at most once. When the delay is 0 or less, it is created with nothing
	 * scheduled, and since the field is then non-null, later calls schedule nothing either.
	 */
	public void startRefreshTimer() {
		if (refreshTimer == null) {
			Logger.debug("Starting timer...");
			refreshTimer = new Timer();
			if (getRefreshDelay() > 0) {
				// The first run is immediate, then it repeats every 2000 ms.
				refreshTimer.scheduleAtFixedRate(new RefreshTimerTask(this), 0, REFRESH_PERIOD);
			}
		}
	}

	public void reportDisplay() {
		if (callback != null) {
			if (!DEFAULT_TAG.equals(tag)) {
				callback.onShow(tag);
			} else {
				callback.onShow(null);
			}
		}
	}

	/**
	 * Sets NONE before fetching. force fetches even when the ad is disabled or blocked. Resetting
	 * createdAt restarts the age check in shouldBlockShow.
	 */
	public void refresh(Boolean force) {
		setState(AdState.NONE);
		if (canLoad() || force) {
			createdAt = System.currentTimeMillis();
			fetchAd();
		}
	}

	public void reportDismiss() {
		if (callback != null) {
			if (!DEFAULT_TAG.equals(tag)) {
				callback.onDismiss(tag);
			} else {
				callback.onDismiss(null);
			}
		}
	}

	public void reportLoaded() {
		if (callback != null) {
			// onReady fires only while the state is still NONE.
			if (getState() == AdState.NONE) {
				if (!DEFAULT_TAG.equals(tag)) {
					callback.onReady(tag);
				} else {
					callback.onReady(null);
				}
			}
		}
	}

	public void trackImpressionInBackground() {
		new Thread(new ImpressionTask(this)).start();
	}

	public void click(Boolean shouldRefresh) {
		handleClick(clickUrl, null, shouldRefresh);
	}

	public void trackClickInBackground(String customPackage) {
		new Thread(new ClickTask(this, customPackage)).start();
	}

	public void handleClick(String destination, String customPackage, Boolean shouldRefresh) {
		if (clickSent) {
			Logger.debug("Already sent click successfully.");

			return;
		}

		// The cooldown is shared by all instances through AdManager's lastClickTime, so a click
		// within CLICK_COOLDOWN ms of any earlier click is dropped.
		if ((System.currentTimeMillis() - AdManager.getInstance().lastClickTime) < AdManager.CLICK_COOLDOWN) {
			return;
		}

		try {
			// DismissDialogTask closes the dialog after 3 s; if the dialog can't be shown, the
			// error is printed and the click goes on.
			final ProgressDialog progress = ProgressDialog.show(context, "", "Loading...", true);
			AdManager.handler.postDelayed(new DismissDialogTask(this, progress), 3000);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (callback != null) {
			if (!DEFAULT_TAG.equals(tag)) {
				callback.onClick(tag);
			} else {
				callback.onClick(null);
			}

		}

		trackClickInBackground(customPackage);

		// Reset before openWebPage so that this click's first openIntent can launch.
		clickInFlight.set(false);
		openWebPage(destination);

		AdManager.getInstance().lastClickTime = System.currentTimeMillis();
		if (shouldRefresh) {
			// refresh(true) fetches a new ad even if the instance is disabled or blocked.
			refresh(true);
		}
	}

	final void openIntent(Context context, String url) {
		if (clickInFlight.compareAndSet(false, true)) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(intent);
		}
	}

	final boolean openStoreUrl(Context context, String address) {
		if (Utils.isAmazon()) {
			if (address.startsWith("amzn")) {
				openIntent(context, address);

				return true;
			}

			if (address.contains("amazon.com/gp/mas/dl/android?")) {
				int start = address.indexOf("android?");
				openIntent(context, "amzn://apps/" + address.substring(start));
				return true;
			}
		} else {
			if (address.startsWith("market")) {
				openIntent(context, address);

				return true;
			}

			if (address.contains("play.google")) {
				int start = address.indexOf("details?");

				if (start == -1) {
					openIntent(context, address);
					return true;
				}

				openIntent(context, "market://" + address.substring(start));

				return true;
			}
		}

		return false;
	}

	/**
	 * For a non-store address, a hidden WebView with ClickWebViewClient gets staged tasks at 250,
	 * 750 and 1250 ms, the last one an OpenIntentTask; clickInFlight lets only one intent launch.
	 */
	private void openWebPage(String destination) {
		if (!openStoreUrl(context, destination)) {
			final WebView webView = new WebView(context);
			webView.setWebViewClient(new ClickWebViewClient(this));
			webView.setWebChromeClient(new WebChromeClient());
			webView.getSettings().setJavaScriptEnabled(true);
			AdManager.handler.postDelayed(new LoadUrlTask(this, webView, destination), 250L);
			AdManager.handler.postDelayed(new GuardedLoadUrlTask(this, webView, destination), 750L);
			AdManager.handler.postDelayed(new OpenIntentTask(this, destination), 1250L);
		}
	}

	/**
	 * Blocks when offline or when overrideReady is set, when not yet due, when the keyguard is
	 * locked, or when not connected. A delay of 0 is never due, so it always blocks. For example,
	 * with a delay of 30000 and an age of 10 s, the ad is not due and the call blocks.
	 */
	public Boolean shouldBlockShow() {
		Boolean isOffline = !Utils.isOnline(context) || overrideReady;
		Boolean due = (getRefreshDelay() > 0) && (elapsedSinceCreated() > getRefreshDelay());
		KeyguardManager km = (KeyguardManager)context.getSystemService(Activity.KEYGUARD_SERVICE);
		Boolean isLocked = km.inKeyguardRestrictedInputMode();
		Boolean connected = NetworkUtils.isConnected(context);

		return isOffline || !due || isLocked || !connected;
	}

	public boolean isInterstitial() {
		return interstitial;
	}

	public boolean isComplete() {
		return complete;
	}

	public Integer getReward() {
		if (reward == -1) {
			return 0;
		}

		return reward;
	}

	public String getContentId() {
		return contentId;
	}
}

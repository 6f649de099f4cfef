/*
 * Owns one WebView container per Context and drives a single interstitial. show creates or
 * refreshes the pending AdInstance. Once that instance is LOADED, display moves it into ad and
 * runs AdShowTask. prepareShow attaches the container and records the impression, close posts a
 * hide task once, and onHidden detaches the container.
 */
package com.torreren.hz.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

class AdView {
	static AdView instance;

	Context context;
	AdContainer container;
	AdInstance ad;
	long timestamp;

	private AdInstance next;
	private boolean showPending;

	static void create(Context context) {
		instance = new AdView();
		instance.setContext(context);
	}

	void setContext(Context context) {
		// The same Context returns early, so the container and its WebView clients are not
		// rebuilt.
		if (this.context == context) {
			return;
		}
		this.context = context;
		AdManager.appContext = context.getApplicationContext();
		container = new AdContainer(this, context);
		AdWebView web = container.webView;
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new AdWebViewClient(web));
		web.setWebChromeClient(new AdWebChromeClient(web));
		web.setOnTouchListener(new AdWebTouchListener(web));
		if (next != null) {
			next.setContext(context);
		}
	}

	void load(String url) {
		container.webView.loadUrl(url);
	}

	void show(AdCallback callback) {
		// While an ad has been taken for display, further show calls do nothing.
		if (ad != null) {
			return;
		}
		if (next == null) {
			next = new AdInstance(context, AdSource.INTERSTITIAL, true, "interstitial", callback, null);
			next.setListener(new AdStateAdapter(this, next) {
				@Override
				public void onStateChanged(AdInstance instance, AdState state) {
					super.onStateChanged(instance, state);
					if (state == AdState.LOADED && showPending) {
						display();
					}
				}
			});
		} else if (next.getState() == AdState.NONE) {
			next.refresh(true);
		}
		next.callback = callback;
		// If loading finishes later, showPending lets the listener above call display. If the ad
		// is already LOADED, the check below displays it at once.
		showPending = true;
		if (next.getState() == AdState.LOADED) {
			display();
		}
	}

	private void display() {
		showPending = false;
		ad = next;
		new AdShowTask(this, (Activity) context).run();
	}

	void resetState() {
		timestamp = System.currentTimeMillis();
		ad.closed = false;
	}

	void prepareShow() {
		if (container.getParent() == null) {
			((Activity) context).addContentView(container, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		container.webView.instance = ad;
		container.webView.requestFocus();
		// The key is stored under the promoted package, so lookupAdKey for that package can return
		// this impression's key later.
		AdManager.getInstance().storeAdKey(ad.promotedPackage, ad.adKey);
		ad.reportDisplay();
		ad.trackImpressionInBackground();
	}

	void reload() {
		container.clear();
		if (ad != null) {
			container.loadAd(ad);
		}
	}

	void close() {
		// The closed flag means a second close before resetState clears it posts no second hide
		// task.
		if (ad != null && !ad.closed) {
			ad.closed = true;
			((Activity) context).runOnUiThread(new AdHideTask(this));
		}
	}

	void onHidden() {
		container.webView.instance = null;
		((ViewGroup) container.getParent()).removeView(container);
	}
}

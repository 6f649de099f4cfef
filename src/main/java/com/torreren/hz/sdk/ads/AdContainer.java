/*
 * Shows an ad's HTML in a transparent web view inside a frame layout, centered within this
 * relative layout. The web view starts on an empty page. loadAd replaces the page only when the
 * instance's ad key differs from the key last loaded. clear blanks the page and forgets the key,
 * so the next loadAd always reloads.
 */
package com.torreren.hz.sdk.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

class AdContainer extends RelativeLayout {
	final AdView ad;

	public FrameLayout container;
	public AdWebView webView;

	/**
	 * Key of the HTML now in the web view; it is null after construction or clear, and a null key
	 * makes the next loadAd load.
	 */
	private String lastKey;

	public AdContainer(AdView view, Context context) {
		super(context);
		ad = view;

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
		);

		setLayoutParams(params);
		setGravity(Gravity.CENTER);

		container = new FrameLayout(context);

		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
		);

		containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		addView(container, containerParams);
		// The web view keeps the owning AdView so that its back key can close the ad.
		webView = new AdWebView(view, context);
		webView.setVisibility(View.VISIBLE);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(
			 ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
		);

		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		container.addView(webView, webViewParams);
		// Starts on an empty document so that the view has a blank page before any ad arrives.
		webView.loadDataWithBaseURL(null, "<html></html>", "text/html", null, null);
	}

	public void clear() {
		webView.loadDataWithBaseURL(null, "<html></html>", "text/html", null, null);
		lastKey = null;
	}

	public void loadAd(AdInstance instance) {
		// For example, two loadAd calls with key "k1" load the page once, and a later call with
		// key "k2" reloads it.
		if (lastKey == null || !lastKey.equals(instance.getAdKey())) {
			webView.loadDataWithBaseURL(null, instance.getHtml(), "text/html", null, null);
			lastKey = instance.getAdKey();
		}
	}
}

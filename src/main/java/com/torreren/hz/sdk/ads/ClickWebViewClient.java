/*
 * Sends every URL the click WebView would load to the ad instance's openStoreUrl. Its boolean
 * result decides whether the WebView skips loading that URL itself.
 */
package com.torreren.hz.sdk.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ClickWebViewClient extends WebViewClient {
	final AdInstance instance;

	ClickWebViewClient(AdInstance instance) {
		this.instance = instance;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return instance.openStoreUrl(instance.context, url);
	}
}

/*
 * Web view for ad pages whose back key closes the owning AdView instead of navigating. The static
 * show method must run on the main thread; off it, it reposts itself as a ShowAdTask to
 * AdManager's handler. It creates or rebinds the shared AdView, then shows it with the callback.
 */
package com.torreren.hz.sdk.ads;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

public class AdWebView extends WebView {

	final AdView ad;
	AdInstance instance;

	public AdWebView(AdView view, Context context) {
		super(context);
		ad = view;
		setBackgroundColor(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ad.close();
			// Returning true consumes the back event so nothing else handles it.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	void close() {
		ad.close();
	}

	public static void show(Context context, AdCallback callback) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			AdManager.handler.post(new ShowAdTask(context, callback));
			return;
		}
		if (AdView.instance == null) {
			AdView.create(context);
		} else {
			AdView.instance.setContext(context);
		}
		AdView.instance.show(callback);
	}
}

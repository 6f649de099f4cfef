package com.torreren.hz.sdk.ads;

import android.content.Context;
import android.view.KeyEvent;
import android.webkit.WebView;

class AdWebView extends WebView {

	final AdView ad;

	public AdWebView(AdView view, Context context) {
		super(context);
		ad = view;
		setBackgroundColor(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ad.close();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}

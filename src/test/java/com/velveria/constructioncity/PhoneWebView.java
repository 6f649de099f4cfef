package com.velveria.constructioncity;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * The phone's web view, as its provider makes it: it takes focus, has the size its layout gives it and hands
 * the keys that reach it to its own key callbacks, so that a web view on top gets the back key.
 */
@Implements(WebView.class)
public class PhoneWebView extends ShadowWebView {
	@RealObject
	private WebView webView;

	@Override
	@Implementation
	public void ensureProviderCreated() {
		super.ensureProviderCreated();
		webView.setFocusableInTouchMode(true);
	}

	@Implementation
	protected void onMeasure(int widthSpec, int heightSpec) {
		webView.new PrivateAccess().setMeasuredDimension(View.MeasureSpec.getSize(widthSpec), View.MeasureSpec.getSize(heightSpec));
	}

	@Implementation
	protected boolean setFrame(int left, int top, int right, int bottom) {
		return webView.new PrivateAccess().super_setFrame(left, top, right, bottom);
	}

	@Implementation
	protected boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		return webView.new PrivateAccess().super_requestFocus(direction, previouslyFocusedRect);
	}

	@Implementation
	protected boolean dispatchKeyEvent(KeyEvent event) {
		return webView.new PrivateAccess().super_dispatchKeyEvent(event);
	}
}

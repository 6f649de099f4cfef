/*
 * Handles touches on the ad web view: for a non-interstitial ad, a finger-down anywhere counts as
 * a click and closes the view.
 */
package com.torreren.hz.sdk.ads;

import android.view.MotionEvent;
import android.view.View;

class AdWebTouchListener implements View.OnTouchListener {
    final AdWebView webView;
    AdWebTouchListener(AdWebView webView){
        this.webView = webView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (webView.instance != null) {
            if (webView.instance.isInterstitial()) {
                // Returning false lets the web view handle the touch itself, so interstitial
                // content deals with its own taps.
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                webView.instance.click(false);
                webView.close();
            }
        }
        // Returning true consumes every other event, including all events when no instance is
        // attached, so the page never receives them.
        return true;
    }
}

/*
 * Loads a URL into the web view on the UI thread, but only if no click is in flight for the
 * instance at the moment the task runs.
 */
package com.torreren.hz.sdk.ads;

import android.app.Activity;
import android.webkit.WebView;

class GuardedLoadUrlTask implements Runnable {
    final AdInstance instance;
    final WebView webView;
    final String url;

    GuardedLoadUrlTask(AdInstance instance, WebView webView, String url){
        this.instance = instance;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        // The click check runs on the calling thread; the cast requires the instance's context to
        // be an Activity.
        if (!this.instance.clickInFlight.get()) {
            ((Activity)instance.context).runOnUiThread(new GuardedUiLoadUrlTask(this));
        }
    }
}

/*
 * Posts a URL load into the web view onto the UI thread, with no click check, unlike
 * GuardedLoadUrlTask; the instance's context must be an Activity for the cast to succeed.
 */
package com.torreren.hz.sdk.ads;

import android.app.Activity;
import android.webkit.WebView;

class LoadUrlTask implements Runnable {
    final AdInstance instance;
    final WebView webView;
    final String url;

    LoadUrlTask(AdInstance instance, WebView webView, String url){
        this.instance = instance;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        ((Activity)instance.context).runOnUiThread(new UiLoadUrlTask(this));
    }
}

/*
 * Sends JavaScript console output from the ad web view to the SDK logger, passing the message,
 * line number and source ID along.
 */
package com.torreren.hz.sdk.ads;

import android.webkit.WebChromeClient;

import com.torreren.hz.internal.Logger;

class AdWebChromeClient extends WebChromeClient {
    final AdWebView webView;
    AdWebChromeClient(AdWebView webView){
        this.webView = webView;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID){
        Logger.log("Console Message", message, lineNumber, sourceID);
    }
}

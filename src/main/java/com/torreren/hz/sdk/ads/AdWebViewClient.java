/*
 * Intercepts every navigation from the ad page and treats a URL containing a Heyzap command string
 * as an action: close, install, click, or a manual click carrying its own target and creative.
 */
package com.torreren.hz.sdk.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {
    final AdWebView webView;
    AdWebViewClient(AdWebView webView){
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webView.instance != null) {
            if (url.contains("Heyzap.close")) {
                webView.close();
            } else if (url.contains("Heyzap.installHeyzap")) {
                this.webView.close();
                InstallHelper.getInstance().install(webView.instance);
            } else if (url.contains("Heyzap.clickAd")) {
                webView.instance.click(false);
                webView.close();
            }  else if (url.contains("Heyzap.clickManualAdUrl=")) {
                // 24 is the length of "Heyzap.clickManualAdUrl=", so start points just past it;
                // the click URL runs to the first ":::" and the creative follows it, e.g.
                // "...Heyzap.clickManualAdUrl=u:::c" gives "u" and "c".
                int start = url.indexOf("Heyzap.clickManualAdUrl=") + 24;
                int sep = url.indexOf(":::");
                String clickUrl = url.substring(start,sep);
                String creative = url.substring(sep+3);
                webView.instance.handleClick(clickUrl, creative, false);
                webView.close();
            }
        } else {
            // With no instance there is nothing to act on, so any navigation just closes the view.
            webView.close();
        }
        // Returning true stops the web view from loading any URL, whether or not it matched a
        // command.
        return true;
    }
}

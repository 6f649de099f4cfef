/*
 * Runnable that shows the ad web view for the stored context and passes the stored callback along
 * to AdWebView.show.
 */
package com.torreren.hz.sdk.ads;

import android.content.Context;

final class ShowAdTask implements Runnable {
    final Context context;
    final AdCallback callback;
    ShowAdTask(final Context context, final AdCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdWebView.show(context, callback);
    }
}

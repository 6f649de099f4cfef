package com.torreren.hz.sdk.ads;

import android.content.Context;

final class ShowAdTask implements Runnable {
    final Context context;
    final AdCallback callback;
    ShowAdTask(final Context context, final AdCallback cb) {
        this.context = context;
        this.callback = cb;
    }

    @Override
    public void run() {
        // Wraps AdWebView.show so that showing can be posted as a Runnable.
        AdWebView.show(context, callback);
    }
}

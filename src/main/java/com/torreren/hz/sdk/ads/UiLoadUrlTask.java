/*
 * UI-thread half of LoadUrlTask: it loads the stored URL into the stored web view.
 */
package com.torreren.hz.sdk.ads;

class UiLoadUrlTask implements Runnable {
    final LoadUrlTask task;
    UiLoadUrlTask (LoadUrlTask task){
        this.task = task;
    }

    @Override
    public void run() {
        task.webView.loadUrl(task.url);
    }
}

/*
 * UI-thread half of GuardedLoadUrlTask: it loads the stored URL into the stored web view.
 */
package com.torreren.hz.sdk.ads;

class GuardedUiLoadUrlTask implements Runnable {
    final GuardedLoadUrlTask task;
    GuardedUiLoadUrlTask(GuardedLoadUrlTask task){
        this.task = task;
    }

    @Override
    public void run() {
        task.webView.loadUrl(task.url);
    }
}

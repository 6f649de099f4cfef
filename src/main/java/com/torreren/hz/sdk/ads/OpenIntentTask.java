/*
 * Opens the target through the instance's openIntent, skipped when a click is already in flight at
 * the moment the task runs.
 */
package com.torreren.hz.sdk.ads;

class OpenIntentTask implements Runnable {
    final AdInstance instance;
    final String target;
    OpenIntentTask(AdInstance instance, String target) {
        this.instance = instance;
        this.target = target;
    }

    @Override
    public void run() {
        if (!this.instance.clickInFlight.get()) {
            instance.openIntent(instance.context, target);
        }
    }
}

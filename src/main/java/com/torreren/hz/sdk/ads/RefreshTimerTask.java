/*
 * Timer task that refreshes the instance's ad on each run, skipped whenever the instance reports
 * that showing should be blocked.
 */
package com.torreren.hz.sdk.ads;

import com.torreren.hz.internal.Logger;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final AdInstance instance;
    RefreshTimerTask(AdInstance instance){
        this.instance = instance;
    }

    @Override
    public void run() {
        if (!this.instance.shouldBlockShow()) {
            Logger.debug("Refreshing ad...");
            this.instance.refresh(true);
        }
    }
}

/*
 * Logs a message, then asks the ad held by the holder's fetch task to fetch again.
 */
package com.torreren.hz.sdk.ads;

import com.torreren.hz.internal.Logger;

class RefetchTask implements Runnable {
    final AdHolder holder;

    RefetchTask(AdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Logger.debug("re-fetching");
        this.holder.fetchTask.ad.fetchAd();
    }
}

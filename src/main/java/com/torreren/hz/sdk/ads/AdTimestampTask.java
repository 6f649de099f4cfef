/*
 * Stamps the view with the current time, then reloads it.
 */
package com.torreren.hz.sdk.ads;

class AdTimestampTask implements Runnable {
	final AdView ad;

	AdTimestampTask(AdView view) {
		ad = view;
	}

	@Override
	public void run() {
		ad.timestamp = System.currentTimeMillis();
		ad.reload();
	}
}

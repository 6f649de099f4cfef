/*
 * Runs on the UI thread for AdShowTask: it loads the view's current instance into the container,
 * which loadAd skips if the key is unchanged, then plays the fade and grow animation.
 */
package com.torreren.hz.sdk.ads;

import android.view.animation.AnimationSet;

class AdShowRunnable implements Runnable {
	final AdShowTask task;
	final AnimationSet animationSet;

	AdShowRunnable(AdShowTask task, AnimationSet animationSet) {
		this.task = task;
		this.animationSet = animationSet;
	}

	@Override
	public void run() {
		task.ad.container.loadAd(task.ad.ad);
		task.ad.container.startAnimation(animationSet);
	}
}

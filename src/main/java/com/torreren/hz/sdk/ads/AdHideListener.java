/*
 * Finishes hiding once AdHideTask's shrink animation ends. It tells the view the ad is hidden and
 * blanks the container. If an instance is attached, it reports the dismissal, refreshes without
 * forcing, then detaches the instance.
 */
package com.torreren.hz.sdk.ads;

import android.view.animation.Animation;

class AdHideListener implements Animation.AnimationListener {
	final AdHideTask hideTask;

	AdHideListener(AdHideTask task) {
		hideTask = task;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		hideTask.ad.onHidden();
		hideTask.ad.container.clear();

		if (hideTask.ad.ad != null) {
			hideTask.ad.ad.reportDismiss();
			hideTask.ad.ad.refresh(false);
			// Detaching means a repeated end callback cannot report the dismissal twice.
			hideTask.ad.ad = null;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}

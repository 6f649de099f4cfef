/*
 * Tells the page it is being hidden by calling adViewHidden, which the page's JavaScript try/catch
 * ignores if it is undefined. It then shrinks the container toward its center over 150 ms with
 * acceleration. AdHideListener does the cleanup when the animation ends.
 */
package com.torreren.hz.sdk.ads;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

class AdHideTask implements Runnable {
	final AdView ad;

	AdHideTask(AdView view) {
		ad = view;
	}

	@Override
	public void run() {
		ad.container.webView.loadUrl("javascript: try{adViewHidden();} catch(e) {}");
		Animation shrink = new ScaleAnimation(
			1.0f, 0.0f, 1.0f, 0.0f,
			Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f
		);

		shrink.setDuration(150);
		shrink.setInterpolator(new AccelerateInterpolator());
		shrink.setAnimationListener(new AdHideListener(this));
		ad.container.startAnimation(shrink);
	}
}

/*
 * Builds the show animation: a fade from 0 to 1 over 200 ms and a scale from the center from 0 to
 * 1 over 300 ms, played together. It then resets and prepares the view. Last, it posts
 * AdShowRunnable to the activity's UI thread to load the content and start the animation.
 */
package com.torreren.hz.sdk.ads;

import android.app.Activity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

class AdShowTask implements Runnable {
	final AdView ad;
	final Activity activity;

	AdShowTask(AdView view, Activity activity) {
		ad = view;
		this.activity = activity;
	}

	@Override
	public void run() {
		AnimationSet animation = new AnimationSet(true);
		Animation fade = new AlphaAnimation(0.0f, 1.0f);
		fade.setDuration(200);
		animation.addAnimation(fade);
		ScaleAnimation grow = new ScaleAnimation(
			0.0f, 1.0f, 0.0f, 1.0f,
			Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f
		);

		grow.setDuration(300);
		grow.setInterpolator(new AccelerateInterpolator());
		animation.addAnimation(grow);
		// Both run before the runnable is posted, so the container loads the instance only after
		// these steps.
		ad.resetState();
		ad.prepareShow();

		// Views may only be touched on the UI thread.
		activity.runOnUiThread(
			new AdShowRunnable(this, animation)
    	);
	}
}

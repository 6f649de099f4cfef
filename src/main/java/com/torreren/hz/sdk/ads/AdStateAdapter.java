/*
 * Loads an instance's HTML into the view's container whenever the instance reaches LOADED and
 * ignores other states; since setListener reports the current state at once, an instance that is
 * already loaded shows right away.
 */
package com.torreren.hz.sdk.ads;

class AdStateAdapter extends AdStateListener {
	final AdView ad;

	AdStateAdapter(AdView view, AdInstance instance) {
		super(instance);
		ad = view;
	}

	@Override
	public void onStateChanged(AdInstance instance, AdState state) {
		if (state == AdState.LOADED) {
			ad.container.loadAd(instance);
		}
	}
}

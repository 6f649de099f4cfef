package com.torreren.hz.sdk.ads;

class AdStateAdapter extends AdStateListener {
	final AdView ad;

	AdStateAdapter(AdView v, AdInstance i) {
		super(i);
		ad = v;
	}

	@Override
	public void onStateChanged(AdInstance instance, AdState state) {
		if (state == AdState.LOADED) {
			ad.container.loadAd(instance);
		}

		if (state == AdState.NONE) {
		}
	}
}

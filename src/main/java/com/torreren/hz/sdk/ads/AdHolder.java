/*
 * Handles the JSON reply to an ad fetch. A reply with status 200 and non-empty html fills the
 * fetch task's AdInstance and marks it LOADED. Any other reply goes through onFailure, which
 * lowers the retry count, sets the ad back to NONE and posts a RefetchTask five seconds later.
 */
package com.torreren.hz.sdk.ads;

import com.torreren.hz.internal.JsonResponseHandler;

import org.json.JSONObject;

class AdHolder extends JsonResponseHandler {
	static final long REFETCH_DELAY = 5000;

	final AdFetchTask fetchTask;

	AdHolder(AdFetchTask task) {
		fetchTask = task;
	}

	@Override
	public void onSuccess(JSONObject response) {
		AdInstance ad = fetchTask.ad;
		if (response.optInt("status") != 200 || response.optString("html").isEmpty()) {
			onFailure(null);
			return;
		}
		ad.html = response.optString("html");
		ad.adKey = response.optString("impression_id");
		ad.promotedPackage = response.optString("promoted_game_package");
		ad.adStrategy = response.optString("ad_strategy");
		ad.clickUrl = response.optString("click_url");
		ad.width = response.optInt("width");
		ad.height = response.optInt("height");
		ad.interstitial = response.optBoolean("interstitial");
		ad.shown = false;
		ad.clickSent = false;
		// A successful load restores the retry count that each failure lowers.
		ad.retryLimit = 3;
		ad.setState(AdState.LOADED);
	}

	@Override
	public void onFailure(Throwable error) {
		fetchTask.ad.retryLimit--;
		fetchTask.ad.setState(AdState.NONE);
		AdManager.handler.postDelayed(new RefetchTask(this), REFETCH_DELAY);
	}
}

package com.torreren.hz.sdk.ads;

import com.torreren.hz.http.RequestParams;
import com.torreren.hz.internal.ApiClient;
import com.torreren.hz.internal.Utils;

class ImpressionTask implements Runnable {
	final AdManager manager;
	final String impressionId;
	final String platform;

	ImpressionTask(AdManager manager, String impressionId, String platform) {
		this.manager = manager;
		this.impressionId = impressionId;
		this.platform = platform;
	}

	@Override
	public void run() {
		RequestParams params = new RequestParams();

		if (impressionId != null) {
			params.put("impression_id", impressionId);
		}

		if (Utils.isAmazon()) {
			params.put("platform", "amazon");
		} else {
			params.put("platform", "android");
		}

		ApiClient.post(
			AdManager.appContext,
			"http://ads.example/in_game_api/ads/track_impression_event",
			params,
			new ImpressionCallback(this)
		);
	}
}

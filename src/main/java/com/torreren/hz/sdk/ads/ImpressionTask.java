/*
 * Reports an ad impression over the network in one of two modes fixed by the constructor. With an
 * AdInstance, it fires the instance's onLoad callback and registers the impression, unless the
 * instance is already marked shown. Otherwise, it posts a tracking event with the optional
 * impression id and a platform value. Each request's response goes to a handler object that is
 * given this task.
 */
package com.torreren.hz.sdk.ads;

import com.torreren.hz.http.RequestParams;
import com.torreren.hz.internal.ApiClient;
import com.torreren.hz.internal.Logger;
import com.torreren.hz.internal.Utils;
import com.torreren.hz.net.ApiParams;

class ImpressionTask implements Runnable {
	final AdManager manager;
	final String impressionId;
	final String packageName;
	final AdInstance instance;

	ImpressionTask(AdManager manager, String impressionId, String packageName) {
		this.manager = manager;
		this.impressionId = impressionId;
		this.packageName = packageName;
		this.instance = null;
	}

	ImpressionTask(final AdInstance instance) {
		this.manager = null;
		this.impressionId = null;
		this.packageName = null;
		this.instance = instance;
	}

	@Override
	public void run() {
		// The instance constructor leaves the other fields null, so a non-null instance selects
		// the register path and skips the tracking post.
		if (instance != null) {
			sendImpression();
			return;
		}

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
			"https://ads.example/in_game_api/ads/track_impression_event",
			params,
			new ImpressionCallback(this)
		);
	}

	private void sendImpression() {
		if (instance.shown) {
			Logger.debug("Already sent impression successfully.");
		} else {
			if (instance.callback != null) {
				// DEFAULT_TAG is passed to the callback as null, which matches the callback's "no
				// tag set" meaning.
				if (!AdInstance.DEFAULT_TAG.equals(instance.tag)) {
					instance.callback.onLoad(instance.tag);
				} else {
					instance.callback.onLoad(null);
				}
			}

			Logger.debug("Sending impression");
			ApiParams params = new ApiParams();
			params.put("impression_id", instance.adKey);
			params.put("promoted_android_package", instance.promotedPackage);
			if (instance.tag != null) {
				params.put("tag", instance.tag);
			}

			ApiClient.send(instance.context, "https://ads.example/in_game_api/ads/register_impression", params, new ImpressionResponseHandler(this));
		}
	}
}

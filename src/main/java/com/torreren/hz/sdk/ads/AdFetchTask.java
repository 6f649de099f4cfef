/*
 * Requests a new ad for an AdInstance; AdInstance.fetchAd runs it on the activity's UI thread. It
 * marks the instance LOADING. With no network, it drops the state back to NONE and starts the
 * refresh timer. Otherwise it builds parameters from the display, connection, storage and the
 * instance's creative, position and tag, then posts them to the fetch endpoint with an AdHolder
 * wrapping this task to handle the reply.
 */
package com.torreren.hz.sdk.ads;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import com.torreren.hz.http.RequestParams;
import com.torreren.hz.internal.ApiClient;
import com.torreren.hz.internal.NetworkUtils;

class AdFetchTask implements Runnable {
	final AdInstance ad;
	final Activity activity;

	AdFetchTask(AdInstance instance, Activity activity) {
		ad = instance;
		this.activity = activity;
	}

	@Override
	public void run() {
		ad.setState(AdState.LOADING);

		// Only this check uses the activity passed in; the metrics and the post use the instance's
		// own context.
		if (!NetworkUtils.isConnected(activity)) {
			ad.setState(AdState.NONE);
			ad.startRefreshTimer();
		} else {
			RequestParams params = new RequestParams();

			DisplayMetrics metrics = ad.context.getResources().getDisplayMetrics();
			params.put("creative_type", ad.creativeType);
			params.put("connection_type", NetworkUtils.getConnectionType(ad.context));
			params.put("device_dpi", Float.toString(metrics.density));
			int statusHeight = 0;

			// The status bar height is the top of the visible display frame, which can only be
			// read when the context is an Activity; otherwise 0 is sent.
			if (ad.context instanceof Activity) {
	    		Rect rect= new Rect();
	    		((Activity) ad.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
	    		statusHeight = rect.top;
			}

			params.put("device_width", Integer.toString(metrics.widthPixels));
			params.put("device_height", Integer.toString(metrics.heightPixels));
			params.put("status_bar_height", Integer.toString(statusHeight));
			params.put("supported_features", "chromeless,js_visibility_callback");
			// For example, 1920x1080 gives landscape, and equal width and height count as
			// portrait.
			String orientation = (metrics.widthPixels > metrics.heightPixels) ? "landscape" : "portrait";

			// Each optional value is left out of the request when it is null.
			if (ad.creativeId != null) {
				params.put("creative_id", ad.creativeId);
			}

			if (ad.randomCreativeId != null) {
				params.put("random_creative_with_type", ad.randomCreativeId);
			}

			params.put("ad_chrome", "true");
			params.put("orientation", orientation);

			if (ad.position != null) {
				params.put("position", ad.position);
			}

			// Free bytes are block size times available blocks; the cast to long before
			// multiplying keeps a value like 4096 * 1,000,000 from overflowing int. Any exception
			// sends "0" instead.
			try {
				StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
				long bytesAvailable = (long)stat.getBlockSize() * stat.getAvailableBlocks();
				params.put("device_free_bytes", Long.toString(bytesAvailable));
			} catch (Exception e) {
				params.put("device_free_bytes", "0");
			}

			if (ad.tag != null) {
				params.put("tag", ad.tag);
			}

			if (ad.rejectedImpressionId != null) {
				params.put("rejected_impression_id", ad.rejectedImpressionId);
			}

			ApiClient.post(
				ad.context,
				"https://ads.example/in_game_api/ads/fetch_ad",
				params,
				new AdHolder(this)
			);
		}
	}
}

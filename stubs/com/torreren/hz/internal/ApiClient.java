// Stand-in for the ad SDK's HTTP client and its ad server: answers in-process, no network;
// answers reach the handler on the main looper, as the client's callbacks would.
package com.torreren.hz.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torreren.hz.http.RequestParams;
import com.torreren.hz.net.ApiParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.UUID;

/**
 * Reports failure when the device is offline; otherwise answers status 200, and a URL ending in
 * /fetch_ad also gets a fresh impression id with the request's creative type and device size
 * echoed back.
 */
public final class ApiClient {
	private static final String PROMOTED_PACKAGE = "com.example.promoted";

	private ApiClient() {
	}

	public static void post(Context context, String url, RequestParams params, JsonResponseHandler handler) {
		Handler main = new Handler(Looper.getMainLooper());
		if (!NetworkUtils.isConnected(context)) {
			main.post(() -> handler.onFailure(new IOException("No connection for " + url)));
			return;
		}
		JSONObject answer = new JSONObject();
		try {
			answer.put("status", 200);
			if (url.endsWith("/fetch_ad")) {
				putCreative(answer, params);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		main.post(() -> handler.onSuccess(answer));
	}

	public static void send(Context context, String url, ApiParams params, JsonResponseHandler handler) {
		post(context, url, params, handler);
	}

	private static void putCreative(JSONObject ad, RequestParams params) throws JSONException {
		ad.put("impression_id", UUID.randomUUID().toString());
		ad.put("ad_strategy", "interstitial-zone");
		ad.put("creative_type", params.get("creative_type"));
		ad.put("interstitial", false);
		ad.put("promoted_game_package", PROMOTED_PACKAGE);
		ad.put("click_url", "market://details?id=" + PROMOTED_PACKAGE);
		ad.put("width", params.get("device_width"));
		ad.put("height", params.get("device_height"));
		ad.put("html", "<html><body style=\"margin:0;background:#fff\"><h1>Placeholder ad</h1><p>"
			+ PROMOTED_PACKAGE + "</p></body></html>");
	}
}

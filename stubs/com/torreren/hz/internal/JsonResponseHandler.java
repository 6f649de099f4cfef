// Stand-in for the ad SDK's HTTP client's JSON response handler.
package com.torreren.hz.internal;

import org.json.JSONObject;

public abstract class JsonResponseHandler {
	public void onSuccess(JSONObject response) {
	}

	public void onFailure(Throwable error) {
	}
}

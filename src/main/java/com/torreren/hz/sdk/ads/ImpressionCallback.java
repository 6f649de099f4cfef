/*
 * Handles the reply to ImpressionTask's tracking post. On status 200, it logs the impression id if
 * present and marks the package as tracked in the manager. Any other status or parse error is
 * ignored, so the package stays untracked.
 */
package com.torreren.hz.sdk.ads;

import com.torreren.hz.internal.JsonResponseHandler;
import com.torreren.hz.internal.Logger;

import org.json.JSONObject;

class ImpressionCallback extends JsonResponseHandler {

	final ImpressionTask task;

	ImpressionCallback(ImpressionTask task) {
		this.task = task;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			int status = response.getInt("status");
			if (status == 200) {
				if (task.impressionId != null) {
					Logger.debug("(INSTALL): " + task.impressionId);
				}

				task.manager.markTracked(task.packageName);
			}
		} catch (Exception e) {
		}
	}
}

/*
 * Handles the server reply to an impression report; only a JSON status of 200 logs the impression
 * and marks the instance as shown.
 */
package com.torreren.hz.sdk.ads;

import com.torreren.hz.internal.JsonResponseHandler;
import com.torreren.hz.internal.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ImpressionResponseHandler extends JsonResponseHandler {
    final ImpressionTask task;
    ImpressionResponseHandler(ImpressionTask task){
        this.task = task;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            int status = response.getInt("status");
            if(status == 200) {
                Logger.debug("(IMPRESSION) ["+task.instance.tag+"] Impression ID:" + task.instance.adKey);
                task.instance.shown = true;
            }

        } catch (JSONException exception) {
            // Do nothing
        }
    }
}

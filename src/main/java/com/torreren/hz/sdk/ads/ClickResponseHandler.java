/*
 * Handles the server reply to a click registration; only a JSON status of 200 logs the click and
 * marks the instance's click as sent.
 */
package com.torreren.hz.sdk.ads;

import com.torreren.hz.internal.JsonResponseHandler;
import com.torreren.hz.internal.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ClickResponseHandler extends JsonResponseHandler {
    final ClickTask task;
    ClickResponseHandler(ClickTask task){
        this.task = task;
    }
    @Override
    public void onSuccess(JSONObject response) {
        try {
            int status = response.getInt("status");

            if(status == 200) {
                Logger.debug("(CLICK) [" + this.task.instance.tag + "] Impression ID:" + task.instance.adKey);
                task.instance.clickSent = true;
            }
        } catch (JSONException exception) {
            // Do nothing
        }
    }
}

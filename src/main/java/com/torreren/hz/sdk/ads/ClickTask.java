/*
 * Runnable that registers a click with the ads API, sending the instance's strategy, promoted
 * package and impression key, plus a custom package and tag when present; the reply goes to
 * ClickResponseHandler.
 */
package com.torreren.hz.sdk.ads;

import com.torreren.hz.internal.ApiClient;
import com.torreren.hz.net.ApiParams;

class ClickTask implements Runnable {
    final AdInstance instance;
    final String packageName;
    ClickTask(AdInstance instance, String packageName){
        this.instance = instance;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        ApiParams params = new ApiParams();
        params.put("ad_strategy", instance.adStrategy);
        params.put("promoted_game_package", instance.promotedPackage);
        // The custom package and the tag are null-checked and left out of the request when absent.
        if (this.packageName != null) {
            params.put("custom_game_package", packageName);
        }
        params.put("impression_id", this.instance.adKey);
        if (this.instance.tag != null) {
            params.put("tag", this.instance.tag);
        }

        ApiClient.send(this.instance.context, "https://ads.example/in_game_api/ads/register_click", params, new ClickResponseHandler(this));
    }
}

/*
 * Shared singleton that stores each promoted package's ad key in the private "ad_keys"
 * preferences. appContext must already be set, which AdView.setContext does, before any key method
 * runs.
 */
package com.torreren.hz.sdk.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

class AdManager {
	static final long CLICK_COOLDOWN = 1000;
	static final Handler handler = new Handler(Looper.getMainLooper());
	static Context appContext;

	private static final AdManager INSTANCE = new AdManager();

	long lastClickTime;
	private int blockedTypes;

	static AdManager getInstance() {
		return INSTANCE;
	}

	boolean isBlocked(int type) {
		// The argument is a bit mask, and any shared bit counts as blocked. For example,
		// blockedTypes 5 (0b101) blocks type 4 but not type 2.
		return (blockedTypes & type) != 0;
	}

	void storeAdKey(String pkg, String adKey) {
		keys().edit().putString(pkg, adKey).apply();
	}

	String lookupAdKey(String pkg) {
		return keys().getString(pkg, null);
	}

	void trackInstall(String pkg, String adKey) {
		// Runs the impression task on the calling thread.
		new ImpressionTask(this, adKey, pkg).run();
	}

	void markTracked(String pkg) {
		keys().edit().remove(pkg).apply();
	}

	private SharedPreferences keys() {
		return appContext.getSharedPreferences("ad_keys", Context.MODE_PRIVATE);
	}
}

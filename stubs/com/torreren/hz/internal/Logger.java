// Stand-in for the ad SDK's logger: writes to Android's log.
package com.torreren.hz.internal;

import android.util.Log;

public final class Logger {
	private static final String TAG = "AdSdk";

	private Logger() {
	}

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void log(String label, String message, int line, String source) {
		Log.d(TAG, label + ": " + message + " (" + source + ":" + line + ")");
	}
}

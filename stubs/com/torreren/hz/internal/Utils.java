// Stand-in for the ad SDK's device helpers.
package com.torreren.hz.internal;

import android.content.Context;
import android.os.Build;

public final class Utils {
	private Utils() {
	}

	public static boolean isAmazon() {
		return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static boolean isOnline(Context context) {
		return NetworkUtils.isConnected(context);
	}
}

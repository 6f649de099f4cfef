/*
 * Shows messages as long toasts on the activity's UI thread and reports whether the device has a
 * connected active network.
 */
package com.velveria.constructioncity.game;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/** The level select's messages (shown as toasts) and whether the device is online for sharing. */
public class Notifier {
	private final Activity activity;

	Notifier(final Activity activity) {
		this.activity = activity;
	}

	public void show(final String message) {
		// Posting to the UI thread lets show be called from any thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	public boolean isOnline() {
		final NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// A device with no active network yields null here, which counts as offline.
		return network != null && network.isConnected();
	}
}

// Stand-in for the video-ad SDK's publisher entry point: plays a placeholder ad in place of a video.
package com.torreren.vg.sdk;

import android.os.Handler;
import android.os.Looper;

public final class VunglePub {
	public interface EventListener {
		void onAdStart();

		void onAdEnd();
	}

	static final long AD_MILLIS = 15000;

	private static EventListener listener;
	private static boolean playing;

	private VunglePub() {
	}

	public static void setEventListener(EventListener eventListener) {
		listener = eventListener;
	}

	public static synchronized boolean displayAdvert() {
		if (playing) {
			return false;
		}
		playing = true;
		final EventListener current = listener;
		if (current != null) {
			current.onAdStart();
		}
		// Ends on a fixed 15-second timer, not when a viewer closes the ad.
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			synchronized (VunglePub.class) {
				playing = false;
			}
			if (current != null) {
				current.onAdEnd();
			}
		}, AD_MILLIS);
		return true;
	}
}

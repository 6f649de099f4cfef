/*
 * Creates the shared AdView on first use or rebinds it to the given context, then loads the url
 * into it.
 */
package com.torreren.hz.sdk.ads;

import android.content.Context;

final class AdLoadTask implements Runnable {
	final Context context;
	final String url;

	AdLoadTask(Context ctx, String adUrl) {
		context = ctx;
		url = adUrl;
	}

	@Override
	public void run() {
		if (AdView.instance == null) {
			AdView.create(context);
		} else {
			AdView.instance.setContext(context);
		}

		AdView.instance.load(url);
	}
}

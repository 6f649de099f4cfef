/*
 * Reacts to a package-added broadcast, skipping updates of an existing install. It strips the
 * scheme from the data, so for example "package:com.a.b" becomes "com.a.b". It stores the
 * application context on AdManager and reports the install if AdManager holds an ad key for that
 * package.
 */
package com.torreren.hz.sdk.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PackageAddedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// EXTRA_REPLACING is true when an installed package is updated; only fresh installs go on.
		boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

		if (!replacing) {
			String pkg = intent.getDataString().replaceFirst(intent.getScheme() + ":", "");
			if (pkg != null) {
				AdManager.appContext = context.getApplicationContext();
				String adKey = AdManager.getInstance().lookupAdKey(pkg);
				if (adKey != null) {
					AdManager.getInstance().trackInstall(pkg, adKey);
				}
			}
		}
	}
}

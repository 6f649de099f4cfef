/*
 * Handles an ad's install action through one shared helper: it stores the ad's key under the
 * promoted package with AdManager, then opens that package's store details page through the ad.
 */
package com.torreren.hz.sdk.ads;

class InstallHelper {
	private static final InstallHelper INSTANCE = new InstallHelper();

	static InstallHelper getInstance() {
		return INSTANCE;
	}

	void install(AdInstance ad) {
		AdManager.getInstance().storeAdKey(ad.promotedPackage, ad.adKey);
		ad.openIntent(ad.context, "market://details?id=" + ad.promotedPackage);
	}
}

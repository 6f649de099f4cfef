package com.torreren.hz.sdk.ads;

/*
	Implement this interface to receive notifications about ad events.
 */
public interface AdCallback {

	/**
	 * @param tag The tag associated with the ad, or null if no tag is set.
	 */
	void onReady(String tag);

	/**
	 * @param tag The tag associated with the ad, or null if no tag is set.
	 */
	void onLoad(String tag);

	/**
	 * @param tag The tag associated with the ad, or null if no tag is set.
	 */
	void onShow(String tag);

	/**
	 * Called when an ad is clicked.
	 *
	 * @param tag The tag associated with the ad, or null if no tag is set.
	 */
	void onClick(String tag);

	/**
	 * @param tag The tag associated with the ad, or null if no tag is set.
	 */
	void onDismiss(String tag);

	/**
	 * @param tag The tag associated with the ad, or null if no tag is set.
	 */
	void onError(String tag);
}

/*
 * Names the two kinds of ad an instance can come from: interstitial or banner.
 */
package com.torreren.hz.sdk.ads;

public enum AdSource {
    INTERSTITIAL,
    BANNER
}

/*
 * Load stages of an ad, moving from none through loading to loaded.
 */
package com.torreren.hz.sdk.ads;

public enum AdState {
    NONE, LOADING, LOADED
}

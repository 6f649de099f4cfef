/*
 * Base callback for ad state changes, bound to one instance; the default onStateChanged does
 * nothing, so subclasses override only what they need.
 */
package com.torreren.hz.sdk.ads;

public abstract class AdStateListener {
    final AdInstance instance;
    public AdStateListener(AdInstance instance){
        this.instance = instance;
    }

    public void onStateChanged(AdInstance inst, AdState state){

    }

}

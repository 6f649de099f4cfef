/*
 * Runnable that dismisses the given progress dialog; an IllegalArgumentException from dismiss is
 * caught and only its stack trace is printed, so it never propagates to the caller.
 */
package com.torreren.hz.sdk.ads;

import android.app.ProgressDialog;

class DismissDialogTask implements Runnable {
    final AdInstance instance;
    final ProgressDialog dialog;


    DismissDialogTask(AdInstance instance, ProgressDialog dialog){
        this.instance = instance;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}

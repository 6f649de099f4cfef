/*
 * Button listener that closes the rate prompt for good by saving a never-ask flag.
 */
package com.velveria.constructioncity.manager;

import android.app.Dialog;
import android.view.View;

/** Closes the rate prompt for good. */
class NoThanksButtonListener implements View.OnClickListener {
	private final GameManager manager;
	private final Dialog dialog;

	NoThanksButtonListener(GameManager manager, Dialog dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		neverAskAgain(manager, dialog);
	}

	/**
	 * Also used by RateButtonListener. The flag is committed before the prompt is dismissed in
	 * GameManager and the dialog is closed.
	 */
	static void neverAskAgain(GameManager manager, Dialog dialog) {
		// The "dontshowagain" key is written through GameManager's shared editor.
		manager.preferencesEditor.putBoolean("dontshowagain", true);
		manager.preferencesEditor.commit();
		manager.dismissRatePrompt();
		dialog.dismiss();
	}
}

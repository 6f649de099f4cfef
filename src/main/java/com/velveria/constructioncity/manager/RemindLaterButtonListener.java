/*
 * Button listener that closes the rate prompt without saving anything.
 */
package com.velveria.constructioncity.manager;

import android.app.Dialog;
import android.view.View;

/** Closes the rate prompt; the next launch asks again. */
class RemindLaterButtonListener implements View.OnClickListener {
	private final GameManager manager;
	private final Dialog dialog;

	RemindLaterButtonListener(GameManager manager, Dialog dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Unlike neverAskAgain, no preference is written, so the "dontshowagain" flag stays as it
		// was.
		manager.dismissRatePrompt();
		dialog.dismiss();
	}
}

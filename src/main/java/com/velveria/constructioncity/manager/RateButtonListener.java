/*
 * Button listener that opens the store page of the running package and then applies the same
 * never-ask-again steps as the no-thanks button.
 */
package com.velveria.constructioncity.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens this game's store page and never asks again. */
class RateButtonListener implements View.OnClickListener {
	private final GameManager manager;
	private final Context context;
	private final Dialog dialog;

	RateButtonListener(GameManager manager, Context context, Dialog dialog) {
		this.manager = manager;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The market URI is built from the context's own package name.
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName())));
		// Runs after the store intent starts, so rating also stops further prompts.
		NoThanksButtonListener.neverAskAgain(manager, dialog);
	}
}

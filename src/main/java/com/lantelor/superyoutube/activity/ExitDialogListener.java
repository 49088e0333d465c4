/*
 * Dialog button handler that closes the dialog and then finishes the main activity.
 */
package com.lantelor.superyoutube.activity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			activity.finish();

	}
}

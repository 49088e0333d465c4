/*
 * Dialog button handler that dismisses the dialog, asks the bound player service to clear its
 * notification and then finishes the main activity.
 */
package com.lantelor.superyoutube.activity;

import android.content.DialogInterface;

/**
 * Only clears the service notification, then finishes MainActivity.
 */
class ClearNotificationAndExitListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ClearNotificationAndExitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// playerService is null when no service is bound; the activity still finishes.
		if (activity.playerService != null) {
			activity.playerService.clearNotification();
		}
		activity.finish();
	}
}

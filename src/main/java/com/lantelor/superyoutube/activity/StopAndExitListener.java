/*
 * Dialog button handler that dismisses the dialog, calls stopAndNotify on the bound player service
 * if one is bound, then finishes the main activity. It finishes even when no service is bound.
 */
package com.lantelor.superyoutube.activity;

import android.content.DialogInterface;

/**
 * Stops playback through the service when it is bound, then finishes MainActivity.
 */
class StopAndExitListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	StopAndExitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (activity.playerService != null) {
			activity.playerService.stopAndNotify();
		}
		activity.finish();
	}
}

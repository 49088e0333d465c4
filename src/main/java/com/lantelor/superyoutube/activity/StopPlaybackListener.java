/*
 * Stop choice of the playback dialog: closes the dialog, stops playback if the service is
 * connected, then returns to the main screen.
 */
package com.lantelor.superyoutube.activity;

import android.content.DialogInterface;

class StopPlaybackListener implements DialogInterface.OnClickListener {

	final PlayerActivity activity;

	StopPlaybackListener(PlayerActivity playerActivity) {
		this.activity = playerActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		if (activity.playerService != null) {
			activity.playerService.stopAndNotify();
		}
		activity.returnToMain();

	}
}

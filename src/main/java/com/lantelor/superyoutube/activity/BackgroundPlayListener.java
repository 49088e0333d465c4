/*
 * Dialog button handler that closes the dialog and sends the player to the main screen without
 * stopping playback.
 */
package com.lantelor.superyoutube.activity;

import android.content.DialogInterface;

class BackgroundPlayListener implements DialogInterface.OnClickListener {

	final PlayerActivity activity;

	BackgroundPlayListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		activity.returnToMain();
	}
}

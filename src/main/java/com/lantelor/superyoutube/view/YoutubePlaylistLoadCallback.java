/*
 * Closes the loading dialog on cancel or error, and on success moves the playlist chooser onto the
 * UI thread.
 */
package com.lantelor.superyoutube.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.lantelor.superyoutube.service.CallbackAdapter;

class YoutubePlaylistLoadCallback extends CallbackAdapter {
	final VideoPopupMenu owner;

	AlertDialog dialog;

	public YoutubePlaylistLoadCallback(VideoPopupMenu owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}

	@Override
	public void onError(Exception ex) {
		super.onError(ex);
		dialog.dismiss();
	}

	@Override
	public void onSuccess(String accessToken) {
		// The token goes unused here; the add callback later receives its own.
		owner.activity.runOnUiThread(new YoutubePlaylistLoadRunnable(this));
	}

	@Override
	public Activity getActivity() {
		return owner.activity;
	}
}

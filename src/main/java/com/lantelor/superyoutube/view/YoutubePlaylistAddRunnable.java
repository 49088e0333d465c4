/*
 * Runs on the UI thread for YoutubePlaylistAddCallback, showing the success toast, then dismissing
 * the dialog.
 */
package com.lantelor.superyoutube.view;

import android.widget.Toast;

import com.lantelor.superyoutube.StringIds;

class YoutubePlaylistAddRunnable implements Runnable {
	final YoutubePlaylistAddCallback owner;

	YoutubePlaylistAddRunnable(YoutubePlaylistAddCallback owner) {
		this.owner = owner;
	}

	public void run() {
		Toast.makeText(owner.owner.activity, StringIds.add_success,
				Toast.LENGTH_SHORT).show();
		owner.dialog.dismiss();
	}
}

/*
 * Runs on the UI thread for WatchLaterCallback and shows the watch-later success toast through the
 * popup menu's activity.
 */
package com.lantelor.superyoutube.view;

import android.widget.Toast;

import com.lantelor.superyoutube.StringIds;

class WatchLaterToastRunnable implements Runnable {
	final WatchLaterCallback owner;

	WatchLaterToastRunnable(WatchLaterCallback owner) {
		this.owner = owner;
	}

	public void run() {
		Toast.makeText(owner.owner.activity, StringIds.add_watch_later_success,
				Toast.LENGTH_SHORT).show();
	}
}

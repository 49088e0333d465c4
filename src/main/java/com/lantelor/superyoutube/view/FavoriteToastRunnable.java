/*
 * Runs on the UI thread for FavoriteCallback and shows the favorite-added toast through the popup
 * menu's activity.
 */
package com.lantelor.superyoutube.view;

import android.widget.Toast;

import com.lantelor.superyoutube.StringIds;

class FavoriteToastRunnable implements Runnable {
	final FavoriteCallback owner;

	FavoriteToastRunnable(FavoriteCallback owner) {
		this.owner = owner;
	}

	public void run() {
		Toast.makeText(owner.owner.activity, StringIds.add_favorite_success,
				Toast.LENGTH_SHORT).show();
	}
}

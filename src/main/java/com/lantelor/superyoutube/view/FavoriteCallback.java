/*
 * Reacts to a successful authorization from the popup menu's favorite action. It sends the video
 * to the server's favorites with the access token, then flags the cached favorites list, when
 * there is one, and reports a playlist change. Last, it hands the success toast to the UI thread.
 */
package com.lantelor.superyoutube.view;

import android.app.Activity;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.service.CallbackAdapter;

class FavoriteCallback extends CallbackAdapter {
	final VideoPopupMenu owner;

	FavoriteCallback(VideoPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String accessToken) {
		YouTubeApi.addFavorite(owner.video.videoId, accessToken);
		Playlist favoritesPlaylist = owner.playerService.getPlaylistManager()
				.getFavoritesList();
		if (favoritesPlaylist != null) {
			// Reset only when the favorites list is already held by the playlist manager;
			// otherwise no change is posted.
			favoritesPlaylist.loadState = 0;
			owner.playerService.postPlaylistChanged();
		}

		// Toast via runOnUiThread, since onSuccess may run off the main thread.
		owner.activity.runOnUiThread(new FavoriteToastRunnable(this));
	}

	@Override
	public Activity getActivity() {
		return owner.activity;
	}
}

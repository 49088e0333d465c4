package com.lantelor.superyoutube.view;

import android.app.Activity;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.api.model.Playlist;
import com.lantelor.superyoutube.service.CallbackAdapter;

/**
 * After authorization, adds the video to favorites on the server and refreshes the local copy.
 */
class FavoriteCallback extends CallbackAdapter {
	final VideoPopupMenu owner;

	FavoriteCallback(VideoPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String accessToken) {
		YouTubeApi.addFavorite(owner.video.videoId, accessToken);
		Playlist favoritesPlaylist = owner.playerService.getPlaylistManager()
				.getFavoritesPlaylist();
		if (favoritesPlaylist != null) {
			favoritesPlaylist.updateTime = 0;
			// Posted only when a local favorites playlist exists.
			owner.playerService.postPlaylistChanged();
		}

		// Toast via runOnUiThread, since onResult may run off the main thread.
		owner.activity.runOnUiThread(new FavoriteToastRunnable(this));
	}

	@Override
	public Activity getActivity() {
		return owner.activity;
	}
}

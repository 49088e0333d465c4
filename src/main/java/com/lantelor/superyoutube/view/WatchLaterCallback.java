package com.lantelor.superyoutube.view;

import android.app.Activity;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.service.CallbackAdapter;

/**
 * After authorization, adds the video to Watch Later on the server and refreshes the local copy.
 */
class WatchLaterCallback extends CallbackAdapter {
	final VideoPopupMenu owner;

	WatchLaterCallback(VideoPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String accessToken) {
		YouTubeApi.addToWatchLater(owner.video.videoId, accessToken);
		Playlist watchLaterPlaylist = owner.playerService.getPlaylistManager()
				.getWatchLaterList();
		if (watchLaterPlaylist != null) {
			// The change notice is posted only when a local Watch Later playlist exists.
			watchLaterPlaylist.loadState = 0;
			owner.playerService.postPlaylistChanged();
		}

		// The toast goes through runOnUiThread because onSuccess makes the server call and may run
		// off the main thread.
		owner.activity.runOnUiThread(new WatchLaterToastRunnable(this));
	}

	@Override
	public Activity getActivity() {
		return owner.activity;
	}
}

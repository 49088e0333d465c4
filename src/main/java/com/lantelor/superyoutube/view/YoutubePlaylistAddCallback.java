/*
 * Adds the video to a chosen YouTube playlist after authorization. On success it adds the video to
 * the cached playlist, makes the server call with the token, reports a playlist change and moves
 * the toast to the UI thread. Cancel and error dismiss the dialog.
 */
package com.lantelor.superyoutube.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.service.CallbackAdapter;

class YoutubePlaylistAddCallback extends CallbackAdapter {
	final VideoPopupMenu owner;

	DialogInterface dialog;

	private Playlist item;

	public YoutubePlaylistAddCallback
			(VideoPopupMenu owner, DialogInterface dialog, Playlist item) {
		this.owner = owner;
		this.dialog = dialog;
		this.item = item;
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
		// The menu's own video object gets this playlist id, not a copy.
		owner.video.playlistId = item.getId();
		// The cached list is updated before the server call, and addVideo's result is not checked.
		item.addVideo(owner.video);

		YouTubeApi.addToPlaylist(item.getId(), owner.video.videoId,
				accessToken);
		owner.playerService.postPlaylistChanged();

		owner.activity.runOnUiThread(new YoutubePlaylistAddRunnable(this));
	}

	@Override
	public Activity getActivity() {
		return owner.activity;
	}
}

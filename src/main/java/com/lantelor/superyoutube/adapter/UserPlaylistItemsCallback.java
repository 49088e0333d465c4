/*
 * Finishes a UserPlaylistItemsTask load after PlaylistManager supplies a token. For the account's
 * own playlists it requests every page in one loop, stores the videos on the Playlist, sets
 * loadState to 2 and tells the service the playlist changed. Errors and other kinds set loadState
 * back to 0.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.service.CallbackAdapter;
import com.lantelor.superyoutube.adapter2.ItemListener;

import java.util.ArrayList;

/**
 * Fetches every page of a kind-1 playlist with the manager's access token, then marks it loaded.
 */
class UserPlaylistItemsCallback extends CallbackAdapter {
	final UserPlaylistItemsTask task;
	final ItemListener listener;
	
	UserPlaylistItemsCallback(UserPlaylistItemsTask task, ItemListener listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void onError(Exception error) {
		task.reportError(error, listener);
		// Going back to 0 lets the next load try again.
		task.playlist.loadState = 0;
	}

	@Override
	public void onSuccess(String token) {
		// Other kinds get an empty list and go back to not loaded.
		if (task.playlist.kind != 1) {
			listener.addItems(new ArrayList(), true, task);
			task.playlist.loadState = 0;
		} else {
			// For example, totalResults 120 with pageSize 50 requests starts 1, 51 and 101, and
			// offset 151 > 120 ends the loop. An empty playlist stops after one request because
			// any offset exceeds a total of 0.
			while (!task.finished) {
				VideoPage playlist = YouTubeApi.getPlaylistVideos(token, task.playlist.stringId, task.offset, task.pageSize);
				task.playlist.addVideos(playlist.items);
				int totalItems = Math.min(playlist.totalResults, task.maxItems);
				// For example, a returned startIndex of 50 sets offset to 100. The cap is min(totalResults,
				// 400).
				task.offset = playlist.startIndex + task.pageSize; 
				task.finished = task.offset > totalItems;
				task.items.addAll(playlist.items);
			}
			task.playlist.addVideos(task.items);
			task.playlist.loadState = 2;
			// The listener gets no items in this branch; the service announcement reports the
			// change.
			task.service.postPlaylistChanged();
		}
	}

	@Override
	public Activity getActivity() {
		return task.activity;
	}
}

/*
 * Finishes a WatchLaterItemsTask load once PlaylistManager supplies a token. For a kind-3 playlist
 * it pages through the account's watch-later feed in one loop, stores the videos on the Playlist
 * and sets loadState to 2. An error or any other kind sets loadState back to 0.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.service.CallbackAdapter;
import com.lantelor.superyoutube.adapter2.ItemListener;

import java.util.ArrayList;

/**
 * Fetches every page of a kind-3 playlist, stores it on the Playlist and marks it loaded.
 */
class WatchLaterItemsCallback extends CallbackAdapter {
	final WatchLaterItemsTask task;
	final ItemListener listener;
	
	WatchLaterItemsCallback(WatchLaterItemsTask task, ItemListener listener) {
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
		// Only kind 3 is fetched. Other kinds get an empty list and go back to not loaded.
		if (task.playlist.kind != 3) {
			listener.addItems(new ArrayList(), true, task);
			task.playlist.loadState = 0;
		} else {
			// Fetch pages until the total, capped at maxItems, is reached
			while (!task.finished) {
				// The request takes no playlist id: it reads the account's watch-later feed, using
				// offset and pageSize from the task.
				VideoPage playlist = YouTubeApi.getWatchLater(token, task.offset, task.pageSize);
				task.playlist.addVideos(playlist.items);
				int totalItems = Math.min(playlist.totalResults, task.maxItems);
				// For example, a returned startIndex of 50 sets offset to 100. The loop continues
				// while offset stays at or below min(totalResults, 400).
				task.offset = playlist.startIndex + task.pageSize; 
				// For example, totalResults 1000 is capped at 400. Starts 1, 51 and so on up to
				// 351 make eight requests, and 401 > 400 ends the loop.
				task.finished = task.offset > totalItems;
				task.items.addAll(playlist.items);
			}
			task.playlist.addVideos(task.items);
			task.playlist.loadState = 2;
			// The change is announced through the service, not through this listener.
			task.service.postPlaylistChanged();
		}
	}

	@Override
	public Activity getActivity() {
		return task.activity;
	}
}

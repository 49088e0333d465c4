/*
 * Worker posted by PublicPlaylistItemsTask. It reads a kind-2 playlist in full, 50 videos per
 * request up to 400, adding each page to the Playlist and to the task's items. When it is done, it
 * marks the playlist loaded and posts a playlist-changed notice. On success it never calls the
 * listener.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.adapter2.ItemListener;

import java.util.ArrayList;

/**
 * Fetches every page of a kind-2 playlist by its stringId, 50 per request.
 */
class PublicPlaylistItemsLoader implements Runnable {
	final PublicPlaylistItemsTask task;
	final ItemListener listener;
	
	PublicPlaylistItemsLoader(PublicPlaylistItemsTask task, ItemListener listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			// Other kinds get an empty list and go back to not loaded.
			if (task.playlist.kind != 2) {
				listener.addItems(new ArrayList(), true, task);
				task.playlist.loadState = 0;
			} else {
				// finished, offset and items live on the task, so a run after a failure carries on
				// from the last page that was fetched.
				while (!task.finished) {
					VideoPage playlist = YouTubeApi.getPlaylistVideos(null, task.playlist.stringId, task.offset, task.pageSize);
					task.playlist.addVideos(playlist.items);
					int totalItems = Math.min(playlist.totalResults, task.maxItems);
					// For example, a returned startIndex of 50 sets offset to 100. The cap is
					// min(totalResults, 400).
					task.offset = playlist.startIndex + task.pageSize; 
					task.finished = task.offset > totalItems;
					task.items.addAll(playlist.items);
				}
				task.playlist.addVideos(task.items);
				task.playlist.loadState = 2;
				task.service.postPlaylistChanged();
			}
		} catch (Exception e) {
			task.reportError(e, listener);
			// Any failure resets loadState to 0, so a later load tries again.
			task.playlist.loadState = 0;
		}
	}	
}

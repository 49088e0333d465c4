package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.service.CallbackAdapter;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads, with the access token, 16-item pages of type-3 videos, each marked with the watch-later
 * list's id.
 */
class AccountPlaylistCallback extends CallbackAdapter {
	final AccountPlaylistTask task;
	final ItemListener listener;
	
	AccountPlaylistCallback(AccountPlaylistTask task, ItemListener listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void onError(Exception e2) {
		task.reportError(e2, listener);
	}

	@Override
	public void onSuccess(String token) {
		// Reads 16 videos starting at task.offset.
		VideoPage playlist = YouTubeApi.getWatchLater(token, task.offset, 16);
		if (playlist.totalResults == 0) {
			listener.showEmpty(task.service.getString2(StringIds.no_video_found), task);
		} else {
			// For example, totalResults 700 with startIndex 16 gives a total of 600 and offset 32.
			int totalCount = Math.min(playlist.totalResults, 600);
			boolean end = playlist.startIndex + 16 > totalCount;
			task.offset = playlist.startIndex + 16;
			
			List listItems = new ArrayList();
			
			Playlist watchLater = task.service.getPlaylistManager().getWatchLaterList();
			// With no watch-later list, every video gets a null playlistId.
			String id = watchLater == null ? null : watchLater.getId();
			Iterator iter = playlist.items.iterator();
			while (iter.hasNext()) {
				Video video = (Video) iter.next();
				// The same id is set on every video in the page.
				video.playlistId = id;
				ListItem item = new ListItem(3, video);
				listItems.add(item);
			}
			listener.addItems(listItems, end, task);
		}
	}

	@Override
	public Activity getActivity() {
		return task.activity;
	}
}

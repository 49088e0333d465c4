/*
 * Finishes a UserPlaylistDetailTask load once PlaylistManager supplies a token. onSuccess fetches
 * one 16-item page of the playlist and shows the no-video message when it is empty. Otherwise it
 * tags each video with the playlist id, advances task.offset and delivers type-3 items. onError
 * hands the exception to the task.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.service.CallbackAdapter;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds 16-item pages of a playlist's videos with the manager's access token.
 */
class UserPlaylistDetailCallback extends CallbackAdapter {
	final UserPlaylistDetailTask task;
	final ItemListener listener;
	
	UserPlaylistDetailCallback(UserPlaylistDetailTask task, ItemListener listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void onError(Exception e2) {
		// The offset is not changed, so a retry requests the same page.
		task.reportError(e2, listener);
	}

	@Override
	public void onSuccess(String token) {
		// Reading starts at task.offset.
		VideoPage playlist = YouTubeApi.getPlaylistVideos(token, task.playlistId, task.offset, 16);
		if (playlist.totalResults == 0) {
			listener.showEmpty(task.service.getString2(StringIds.no_video_found), task);
		} else {
			// For example, totalResults 1000 with startIndex 16 gives a total of 600 and offset 32.
			int totalCount = Math.min(playlist.totalResults, 600);
			// For example, with totalResults 20, startIndex 1 gives 17, which is not past 20. The
			// next startIndex 17 gives 33 > 20 and ends the list.
			boolean end = playlist.startIndex + 16 > totalCount;
			task.offset = playlist.startIndex + 16;
			
			List listItems = new ArrayList();
			Iterator iter = playlist.items.iterator();
			while (iter.hasNext()) {
				Video video = (Video) iter.next();
				// Every video is given the playlist id as its playlistId.
				video.playlistId = task.playlistId;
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

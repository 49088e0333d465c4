/*
 * Worker posted by PublicPlaylistDetailTask. It fetches one 16-video page of a playlist by id from
 * task.offset, tags each video with that playlist id, wraps it as a type-3 ListItem and delivers
 * the page with an end flag. offset moves to the next start after each successful page, so
 * repeated runs walk through the playlist up to the cap of 600.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PublicPlaylistDetailLoader implements Runnable {
	final PublicPlaylistDetailTask task;
	final ItemListener listener;
	
	PublicPlaylistDetailLoader(PublicPlaylistDetailTask task, ItemListener listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			// Asked for with no token, 16 videos per request.
			VideoPage playlist = YouTubeApi.getPlaylistVideos(null, task.playlistId, task.offset, 16);
			if (playlist.totalResults == 0) {
				// Zero results leave offset as it was and show the no-videos text.
				listener.showEmpty(task.service.getString2(StringIds.no_video_found), task);
			} else {
				// For example, totalResults 800 with startIndex 16 gives a total of 600 and offset 32.
				int totalCount = Math.min(playlist.totalResults, 600);
				// end is worked out from the next start before offset is stored. For example,
				// startIndex 593 gives 609, which is past 600.
				boolean end = playlist.startIndex + 16 > totalCount;
				task.offset = playlist.startIndex + 16;
				
				List listItems = new ArrayList();
				Iterator iter = playlist.items.iterator();
				while (iter.hasNext()) {
					Video video = (Video) iter.next();
					// Every video carries the playlist id as its playlistId.
					video.playlistId = task.playlistId;
					ListItem item = new ListItem(3, video);
					listItems.add(item);
				}
				listener.addItems(listItems, end, task);
			}
		} catch (Exception e) {
			// A failure leaves offset unchanged, so a retry asks for the same page.
			task.reportError(e, listener);
		}
	}

	
}

/*
 * Finishes the load that SubscriptionVideosTask starts through PlaylistManager.refresh. onError
 * passes the exception to the task. onSuccess uses the token to fetch one page, then either shows
 * the no-video message or delivers type-3 items and writes the next start index into task.offset,
 * which the task keeps across loads.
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
 * Reads a page of type-3 video items for the account list with the manager's access token.
 */
class SubscriptionVideosCallback extends CallbackAdapter {
	final SubscriptionVideosTask task;
	final ItemListener listener;
	
	SubscriptionVideosCallback(SubscriptionVideosTask task, ItemListener listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void onError(Exception e2) {
		// task.offset is left as it was, so the next load asks for the same page.
		task.reportError(e2, listener);
	}

	@Override
	public void onSuccess(String token) {
		// Parses 16 items starting at task.offset.
		VideoPage playlist = YouTubeApi.getSubscriptionVideos(token, task.offset, 16);
		// A result count of 0 shows the no-video message and adds no items.
		if (playlist.totalResults == 0) {
			listener.showEmpty(task.service.getString2(StringIds.no_video_found), task);
		} else {
			// For example, totalResults 900 with startIndex 16 gives a total of 600, end false and
			// offset 32.
			int totalCount = Math.min(playlist.totalResults, 600);
			// For example, startIndex 593 with totalResults 900 gives 609 > 600, so this is the
			// last page.
			boolean end = playlist.startIndex + 16 > totalCount;
			task.offset = playlist.startIndex + 16;
			
			List listItems = new ArrayList();
			Iterator iter = playlist.items.iterator();
			while (iter.hasNext()) {
				// The cast holds because videoPage fills items only with parsed Video objects.
				Video video = (Video) iter.next();
				ListItem item = new ListItem(3, video);
				listItems.add(item);
			}
			listener.addItems(listItems, end, task);
		}
	}

	/**
	 * The manager gets the Activity the task was built with.
	 */
	@Override
	public Activity getActivity() {
		return task.activity;
	}
}

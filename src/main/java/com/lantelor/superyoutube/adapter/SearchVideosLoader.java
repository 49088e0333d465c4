/*
 * Runs one search request for a SearchVideosTask and turns the reply into list items. It searches
 * with the task's query, time, order and offset, the region from AppSettings, and a page size of
 * 16. It then shows the no-video message or adds type-3 items with an end flag. Any exception goes
 * to task.reportError. Because it advances the task's offset, the next run asks for the following
 * page.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SearchVideosLoader implements Runnable {
	final SearchVideosTask task;
	final ItemListener listener;
	
	SearchVideosLoader(SearchVideosTask task, ItemListener listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void run() {
		// A null or empty query sends no request and reports an empty list marked as ended.
		if (task.query != null && task.query.length() != 0) {
			try {
				VideoPage playlist = YouTubeApi.searchVideos(AppSettings.getInstance(task.service).getRegion(), task.query, task.time, task.order, task.offset, 16);
				if (playlist.totalResults == 0) {
					listener.showEmpty(task.service.getString2(StringIds.no_video_found), task);
				} else {
					// A total above 600 is cut to 600. For example, startIndex 16 sets offset to 32.
					int totalItems = Math.min(playlist.totalResults, 600);
					task.offset = playlist.startIndex + 16; 
					// The end check runs after offset is advanced. startIndex 592 gives offset
					// 608, which is past 600, so the list ends. startIndex 576 gives 592, so more
					// pages follow.
					boolean end = task.offset > totalItems;
					
					List listItems = new ArrayList();
					Iterator iter = playlist.items.iterator();
					while (iter.hasNext()) {
						Video video = (Video) iter.next();
						ListItem item = new ListItem(3, video);
						listItems.add(item);
					}
					listener.addItems(listItems, end, task);
				}
			} catch (Exception e) {
				task.reportError(e, listener);
			}
		} else {
			listener.addItems(new ArrayList(), true, task);
		}
	}

	
}

/*
 * Worker posted by PlaylistSearchTask. It searches playlists by the task's query from its offset,
 * 16 per request. Each result is marked kind 2, wrapped as a type-4 ListItem and delivered with an
 * end flag. The task's offset then moves to the next start index, so the next run continues.
 * Exceptions go to the task's reportError.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.PlaylistPage;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PlaylistSearchLoader implements Runnable {
	final PlaylistSearchTask task;
	final ItemListener listener;
	
	PlaylistSearchLoader(PlaylistSearchTask task, ItemListener listener) {
		this.task = task;
		this.listener = listener;
	}

	@Override
	public void run() {
		// A null or empty query sends no request and reports an empty list marked as ended.
		if (task.query != null && task.query.length() != 0) {
			try {
				// offset is the 1-based start index of this page.
				PlaylistPage page = YouTubeApi.searchPlaylists(task.query, task.offset, 16);
				// A result count of 0 shows the no-playlist message instead of items.
				if (page.totalResults == 0) {
					listener.showEmpty(task.service.getString2(StringIds.no_playlist_found), task);
				} else {
					// The total is capped at 600. For example, totalResults 1000 with startIndex 16 gives a
					// total of 600 and an offset of 32.
					int totalItems = Math.min(page.totalResults, 600);
					task.offset = page.startIndex + 16; 
					// Example: startIndex 593 with a capped total of 600 gives offset 609, so end
					// is true.
					boolean end = task.offset > totalItems;
					
					List listItems = new ArrayList();
					Iterator iter = page.items.iterator();
					while (iter.hasNext()) {
						Playlist playlist = (Playlist) iter.next();
						// Each result is set to kind 2 before being wrapped as a type-4 list item.
						playlist.kind = 2;
						ListItem item = new ListItem(4, playlist);
						listItems.add(item);
					}
					listener.addItems(listItems, end, task);
				}
			} catch (Exception e) {
				// offset is unchanged on failure, so the same page is asked for again.
				task.reportError(e, listener);
			}
		} else {
			listener.addItems(new ArrayList(), true, task);
		}
	}
	
}

/*
 * Worker posted by ChannelPlaylistsTask. It fetches one page of a user's playlists, wraps each
 * playlist as a type-4 ListItem and passes the page to the callback with an end flag. The task's
 * page field is read for the request and advanced afterwards, so successive runs walk through the
 * results. Failures go to reportError.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.PlaylistPage;

import java.util.ArrayList;
import java.util.List;

class ChannelPlaylistsRunnable implements Runnable {
  final ChannelPlaylistsTask task;
  final ItemListener callback;
  ChannelPlaylistsRunnable(ChannelPlaylistsTask task, ItemListener callback) {
    this.task = task;
    this.callback = callback;
  }

  @Override
  public void run() {
    // A null or empty id ends the list with no items and makes no request.
    if (task.userId == null || task.userId.length() == 0) {
      callback.addItems(new ArrayList(), true, task);
      return;
    }
    try {
      // task.page is the 1-based start index, and each request asks for 16 playlists.
      PlaylistPage page = YouTubeApi.getPlaylistsOfUser(task.userId, task.page, 16);
      if (page.totalResults == 0) {
        callback.showEmpty(task.service.getString2(StringIds.no_playlist_found), task);
        return;
      }
      // results are fetched 16 at a time, capped at 600
      int total = Math.min(page.totalResults, 600);
      // The next page is stored before the end test, so end compares that same value with total.
      task.page = page.startIndex + 16;
      // Example: startIndex 577 sets page to 593, which is not past 600, so more remain.
      // startIndex 593 gives 609 and ends the list.
      boolean end = (task.page) > total;
      List resultItems = new ArrayList();
      for (Playlist c : (List<Playlist>) page.items) {
        // Each result is marked kind 2 before being wrapped as item type 4.
        c.kind = 2;
        ListItem item = new ListItem(4, c);
        resultItems.add(item);
      }
      callback.addItems(resultItems, end, task);
    } catch (Exception e) {
      // page keeps its value, so another load asks again for the same start.
      task.reportError(e, callback);
    }
  }
}

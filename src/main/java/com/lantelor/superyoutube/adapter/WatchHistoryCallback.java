/*
 * Finishes a WatchHistoryTask load once PlaylistManager supplies a token. onSuccess fetches 16
 * history entries from task.page and shows the no-video message when none exist. Otherwise it
 * delivers type-3 items and stores the next start index in task.page. onError hands the exception
 * to the task and leaves the page alone.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.service.CallbackAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one page of watch history into video items and advances task.page.
 */
class WatchHistoryCallback extends CallbackAdapter {
  final WatchHistoryTask task;
  final ItemListener callback;
  WatchHistoryCallback(WatchHistoryTask task, ItemListener callback) {
    this.task = task;
    this.callback = callback;
  }

  @Override
  public Activity getActivity() {
    return task.activity;
  }

  @Override
  public void onError(Exception e) {
    task.reportError(e, callback);
  }

  @Override
  public void onSuccess(String token) {
    // task.page is a 1-based start index and is 1 on the first load.
    VideoPage page = YouTubeApi.getWatchHistory(token, task.page, 16);
    // Zero results show the no-videos message and leave task.page as it was.
    if (page.totalResults == 0) {
      // The return keeps the paging code below from running with a zero total.
      callback.showEmpty(task.service.getString2(StringIds.no_video_found), task);
      return;
    }
    // results are fetched 16 at a time, capped at 600
    int total = Math.min(page.totalResults, 600);
    // Example: page.startIndex 592 and page.totalResults 2000 cap total at 600; 608 > 600 ends the list.
    boolean end = (16 + page.startIndex) > total;
    // For example, startIndex 17 makes the next request start at 33.
    task.page = 16 + page.startIndex;
    List resultItems = new ArrayList();
    for (Video v : (List<Video>) page.items) {
      ListItem video = new ListItem(3, v);
      resultItems.add(video);
    }
    callback.addItems(resultItems, end, task);
  }

}

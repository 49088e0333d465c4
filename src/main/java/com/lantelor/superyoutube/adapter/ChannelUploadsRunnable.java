/*
 * Worker posted by ChannelUploadsTask. It fetches one 16-video page of a user's uploads from
 * task.page, wraps each video as a type-3 ListItem and delivers the page with an end flag. After
 * each successful page it writes the next start index back to the task, so runs page forward.
 * Errors go through reportError.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.Video;

import java.util.ArrayList;
import java.util.List;

class ChannelUploadsRunnable implements Runnable {
  final ChannelUploadsTask task;
  final ItemListener callback;
  ChannelUploadsRunnable(ChannelUploadsTask task, ItemListener callback) {
    this.task = task;
    this.callback = callback;
  }

  @Override
  public void run() {
    // A null or empty user id ends the list with no items and no request.
    if (task.userId == null || task.userId.length() == 0) {
      callback.addItems(new ArrayList(), true, task);
      return;
    }
    try {
      // task.page is the 1-based start index of the page being asked for.
      VideoPage page = YouTubeApi.getUploads(task.userId, task.page, 16);
      // Zero results show the no-videos message and leave page unchanged.
      if (page.totalResults == 0) {
        callback.showEmpty(task.service.getString2(StringIds.no_video_found), task);
        return;
      }
      // results are fetched 16 at a time, capped at 600
      int total = Math.min(page.totalResults, 600);
      // Example: page.startIndex 100 and page.totalResults 110 set page to 116, which exceeds 110 and ends
      // the list.
      task.page = page.startIndex + 16;
      boolean end = (task.page) > total;
      List resultItems = new ArrayList();
      for (Video v : (List<Video>) page.items) {
        ListItem video = new ListItem(3, v);
        resultItems.add(video);
      }
      callback.addItems(resultItems, end, task);
    } catch (Exception e) {
      // page is not advanced on failure, so the next load asks for the same start.
      task.reportError(e, callback);
    }
  }
}

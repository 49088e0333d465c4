/*
 * Fetches one page of a standard feed for a StandardFeedTask and delivers it to the listener. It
 * reads the region setting and the task's feed, time and page, writes the next start index back
 * into task.page, and wraps each video as a type-3 ListItem. Any exception goes to
 * task.reportError instead.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.Video;

import java.util.ArrayList;
import java.util.List;

class StandardFeedRunnable implements Runnable {
  final StandardFeedTask task;
  final ItemListener callback;
  StandardFeedRunnable(StandardFeedTask task, ItemListener callback) {
    this.task = task;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      // There is no empty message here: with page.totalResults 0, total is 0 and end is true for any
      // non-negative page.startIndex, so an empty ended list is shown.
      VideoPage page = YouTubeApi.getStandardFeed(AppSettings.getInstance(task.service).getRegion(), task.feed, task.time, task.page, 16);
      // results are fetched 16 at a time, capped at 600
      int total = Math.min(page.totalResults, 600);
      // For example, startIndex 33 with totalResults 40 gives 49 > 40, so this page ends the list.
      boolean end = (16 + page.startIndex) > total;
      // The next request starts at 16 + page.startIndex.
      task.page = 16 + page.startIndex;
      List resultItems = new ArrayList();
      for (Video v : (List<Video>) page.items) {
        ListItem video = new ListItem(3, v);
        resultItems.add(video);
      }
      callback.addItems(resultItems, end, task);
    } catch (Exception e) {
      // task.page is only written after a successful fetch, so a failure leaves the next request
      // at the same page.
      task.reportError(e, callback);
    }
  }
}

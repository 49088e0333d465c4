/*
 * Background worker for CategoryVideosTask. It requests one 16-item page of category videos
 * starting at owner.offset, wraps each video as a type-3 ListItem and hands the page to the
 * listener with an end flag. It reads the task's fields and writes offset back, so each run
 * continues where the last one stopped. Errors go to the task's reportError.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of category videos for the task's region, category and time, then advances
 * owner.offset.
 */
class CategoryVideosLoader implements Runnable {
  final CategoryVideosTask owner;
  final ItemListener callback;
  CategoryVideosLoader(CategoryVideosTask owner, ItemListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      // The region is read from AppSettings at call time, so a region change applies from the next
      // page on.
      VideoPage page = YouTubeApi.getVideosByCategory(AppSettings.getInstance(owner.service).getRegion(), owner.category, owner.time, owner.order, owner.offset, 16);
      // A zero count shows the no-videos message and leaves offset unchanged.
      if (page.totalResults == 0) {
        callback.showEmpty(owner.service.getString2(StringIds.no_video_found), owner);
        return;
      }
      // results are fetched 16 at a time, capped at 600
      int total = Math.min(page.totalResults, 600);
      // Example: page.startIndex 590 and page.totalResults 1000 give total 600; 606 > 600, so the list ends
      // here.
      boolean end = (16 + page.startIndex) > total;
      // offset moves to the next page start even when end is true. For example, startIndex 1 gives
      // 17.
      owner.offset = 16 + page.startIndex;
      List resultItems = new ArrayList();
      for (Video v : (List<Video>) page.items) {
        ListItem video = new ListItem(3, v);
        resultItems.add(video);
      }
      callback.addItems(resultItems, end, owner);
    } catch (Exception e) {
      // Any exception, including one from the API call, leaves offset unchanged, so the same page
      // is asked for again.
      owner.reportError(e, callback);
    }
  }

}

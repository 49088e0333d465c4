/*
 * Fetches one page of comments for the task's video and hands them to the ItemListener as list
 * rows. CommentLoadTask posts it to the service handler. Each run reads the task's page cursor and
 * moves it forward, and any exception, including one from the API call, is reported through the
 * task.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.CommentPage;
import com.lantelor.superyoutube.model.Comment;

import java.util.ArrayList;
import java.util.List;

class CommentLoadRunnable implements Runnable {
  final CommentLoadTask task;
  final ItemListener callback;
  CommentLoadRunnable(CommentLoadTask task, ItemListener callback) {
    this.task = task;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      // Requests 16 comments beginning at the task's current start index.
      CommentPage page = YouTubeApi.getComments(this.task.videoId, this.task.page, 16);
      if (page.totalResults == 0) {
        this.callback.showEmpty(this.task.service.getString2(StringIds.no_comment_found), this.task);
        return;
      }
      // results are fetched 16 at a time, capped at 600
      int total = Math.min(page.totalResults, 600);
      // Example: page.startIndex 30 and page.totalResults 40 give 46 > 40, so this page is the last.
      boolean end = (16 + page.startIndex) > total;
      // Next start index: a page starting at 17 moves the cursor to 33.
      this.task.page = 16 + page.startIndex;
      List resultItems = new ArrayList();
      for (Comment c : (List<Comment>) page.items) {
        // Comment entries are Comment objects wrapped as item type 7.
        ListItem item = new ListItem(7, c);
        resultItems.add(item);
      }
      this.callback.addItems(resultItems, end, this.task);
    } catch (Exception e) {
      this.task.reportError(e, this.callback);
    }
  }
}

/*
 * Loads the account's favorites one page at a time once a token is available, turning each video
 * into a list row for an ItemListener. AccountListTask creates it and hands it to the playlist
 * manager. onSuccess reads the task's page cursor and moves it forward, so each load continues
 * where the last one stopped.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.service.CallbackAdapter;

import java.util.ArrayList;
import java.util.List;

class AccountListCallback extends CallbackAdapter {
  final AccountListTask task;
  final ItemListener callback;
  AccountListCallback(AccountListTask task, ItemListener callback) {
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
    // task.page is the start index for this request; it begins at 1 and moves forward after each
    // successful page.
    VideoPage page = YouTubeApi.getFavorites(token, task.page, 16);
    if (page.totalResults == 0) {
      callback.showEmpty(task.service.getString2(StringIds.no_video_found), task);
      return;
    }
    // results are fetched 16 at a time, capped at 600
    int total = Math.min(page.totalResults, 600);
    // Example: page.startIndex 48 and page.totalResults 60 give 64 > 60, so the list ends here.
    boolean end = (16 + page.startIndex) > total;
    // Next start index: a page starting at 17 moves the cursor to 33.
    task.page = 16 + page.startIndex;
    List resultItems = new ArrayList();
    Playlist favorites = task.service.getPlaylistManager().getFavoritesList();
    String playlistId = favorites != null ? favorites.getId() : null;
    for (Video v : (List<Video>) page.items) {
      // Each video is tagged with the favorites playlist id, or with null when the manager has no
      // favorites list.
      v.playlistId = playlistId;
      ListItem video = new ListItem(3, v);
      resultItems.add(video);
    }
    callback.addItems(resultItems, end, task);
  }

}

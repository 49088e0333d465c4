/*
 * Callback that FavoriteItemsTask hands to the playlist manager's refresh. On success it uses the
 * token to read every favorites page into the task's playlist, marks the playlist loaded and posts
 * a playlist-changed notice. On error it reports through the task and sets loadState back to 0, so
 * a later load can try again.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.service.CallbackAdapter;

import java.util.ArrayList;

class FavoriteItemsCallback extends CallbackAdapter {
  final FavoriteItemsTask owner;
  final ItemListener callback;
  FavoriteItemsCallback(FavoriteItemsTask owner, ItemListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public Activity getActivity() {
    return owner.activity;
  }

  @Override
  public void onError(Exception e) {
    owner.reportError(e, callback);
    // loadState is reset after the report, so the next load starts a new refresh instead of
    // waiting at state 1.
    owner.playlist.loadState = 0;
  }

  @Override
  public void onSuccess(String token) {
    // Only kind 4 is fetched; any other kind ends with an empty list and stays unloaded.
    if (owner.playlist.kind != 4) {
      callback.addItems(new ArrayList(), true, owner);
      owner.playlist.loadState = 0;
      return;
    }
    // Pages until position passes total, e.g. page.startIndex 351 and page.totalResults 900 give 401 > 400.
    // finished stays set, so a later success skips fetching.
    do {
      if (owner.finished)
        break;
      // position is the 1-based start index, and each request asks for pageSize (50) videos.
      VideoPage page = YouTubeApi.getFavorites(token, owner.position, owner.pageSize);
      owner.playlist.addVideos(page.items);
      int total = Math.min(page.totalResults, owner.maxItems);
      // Example: startIndex 1 gives position 51. A total of 40 then makes finished true after the
      // first request.
      owner.position = owner.pageSize + page.startIndex;
      owner.finished = owner.position > total;
      owner.items.addAll(page.items);
    } while (true);
    owner.playlist.addVideos(owner.items);
    owner.playlist.loadState = 2;
    // Success never calls the listener; it learns of the loaded playlist through this
    // notification.
    owner.service.postPlaylistChanged();
  }
}

/*
 * Loading source for a favorites playlist, working with FavoriteItemsCallback. load starts a
 * playlist-manager refresh when the playlist is not loaded and, once it is loaded, lists its
 * videos as type-3 rows. The fields position, finished and items hold paging progress across the
 * callback's requests.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.service.PlayerService;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads every video of a playlist once, 50 per request up to 400, and keeps them on the playlist.
 */
public class FavoriteItemsTask extends BaseTask {

  final Playlist playlist;
  /**
   * Videos gathered across all pages by the callback.
   */
  List items = new ArrayList();
  boolean finished = false;
  int position = 1;
  int pageSize = 50;
  int maxItems = 400;
  /**
   * Returned to the playlist manager through the callback's getActivity.
   */
  Activity activity;

  public FavoriteItemsTask(PlayerService service, Playlist playlist, Activity activity) {
    super(service);
    this.playlist = playlist;
    this.activity = activity;
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    // 0 = not loaded, 1 = loading, 2 = loaded
    if (playlist.loadState == 0) {
      // Marking it loading first means a repeated load during the fetch only shows loading.
      playlist.loadState = 1;
      // The videos are fetched in FavoriteItemsCallback.onSuccess once the manager supplies a
      // token.
      service.getPlaylistManager().refresh(new FavoriteItemsCallback(this, callback));
    }
    // Once loaded, the videos come from the playlist and the list is ended without a request.
    if (playlist.loadState == 2) {
      List resultItems = new ArrayList();
      playlist.collectVideos(resultItems, 3);
      callback.addItems(resultItems, true, this);
    }
  }

  @Override
  public void refresh(ItemListener callback) {
    // Refresh does not reset loadState, so a loaded playlist is listed again from memory.
    load(callback);
  }

}

/*
 * Starts the watch history list. load shows the loading state, then the PlaylistManager state
 * decides between a login message, a loading message and a refresh whose WatchHistoryCallback
 * fetches the page. page is the paging state shared with the callback, and refresh repeats load
 * without resetting it.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.service.PlaylistManager;

/**
 * Shows the signed-in account's watch history, 16 per page.
 */
public class WatchHistoryTask extends BaseTask {

  Activity activity;
  /**
   * 1-based start index of the next page, advanced by the callback.
   */
  int page = 1;

  public WatchHistoryTask(PlayerService service, Activity activity) {
    super(service);
    this.activity = activity;
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    PlaylistManager mgr = service.getPlaylistManager();
    // 0 = not logged in, 1 = logging in
    if (mgr.getState() == 0) {
      callback.showEmpty(service.getString2(StringIds.login_need), this);
    } else if (mgr.getState() == 1) {
      callback.showEmpty(service.getString2(StringIds.loading), this);
    } else {
      // For any state other than 0 and 1, WatchHistoryCallback receives the token or an error
      // from the playlist manager.
      mgr.refresh(new WatchHistoryCallback(this, callback));
    }
  }

  @Override
  public void refresh(ItemListener callback) {
    load(callback);
  }

}

/*
 * Drives the favorites list: load shows a loading state, then either shows an empty message chosen
 * from the playlist manager's state or starts a request whose result arrives in
 * AccountListCallback.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.service.PlaylistManager;

public class AccountListTask extends BaseTask {

  Activity activity;
  /**
   * Start index of the next request; AccountListCallback advances it by 16 per page, and refresh
   * does not reset it.
   */
  int page = 1;

  public AccountListTask(PlayerService service, Activity activity) {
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
      // Any other state hands AccountListCallback to the playlist manager, which reports the
      // token or an error.
      mgr.refresh(new AccountListCallback(this, callback));
    }
  }

  @Override
  public void refresh(ItemListener callback) {
    load(callback);
  }

}

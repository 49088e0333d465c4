/*
 * Keeps the user id and the next start index. load shows loading first, then posts
 * ChannelPlaylistsRunnable, which reads and advances page.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

/**
 * Loads a user's playlists in pages of 16 on the service handler.
 */
public class ChannelPlaylistsTask extends BaseTask {

  String userId;
  int page = 1;

  public ChannelPlaylistsTask(String userId, PlayerService service) {
    super(service);
    this.userId = userId;
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    service.runOnHandler(new ChannelPlaylistsRunnable(this, callback));
  }

  @Override
  public void refresh(ItemListener callback) {
    // Refresh does not reset page, so it continues from the current position.
    load(callback);
  }

}

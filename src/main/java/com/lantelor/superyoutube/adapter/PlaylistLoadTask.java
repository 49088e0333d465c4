package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

/**
 * Loads a user's playlists in pages of 16 on the service handler.
 */
public class PlaylistLoadTask extends BaseTask {

  String playlistId;
  int page = 1;

  public PlaylistLoadTask(String playlistId, PlayerService service) {
    super(service);
    this.playlistId = playlistId;
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    service.runOnHandler(new PlaylistLoadRunnable(this, callback));
  }

  @Override
  public void refresh(ItemListener callback) {
    load(callback);
  }

}

/*
 * Holds a user id and the next start index for uploads. load shows loading, then posts
 * ChannelUploadsRunnable, which reads and advances page.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

/**
 * Pages the uploads of one user, 16 per page, on the service handler.
 */
public class ChannelUploadsTask extends BaseTask {

  String userId;
  int page = 1;

  public ChannelUploadsTask(String userId, PlayerService service) {
    super(service);
    this.userId = userId;
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    service.runOnHandler(new ChannelUploadsRunnable(this, callback));
  }

  @Override
  public void refresh(ItemListener callback) {
    // Refresh keeps the current page rather than starting again at 1.
    load(callback);
  }

}

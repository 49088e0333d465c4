package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

/**
 * Searches uploads for a query, 16 per page, on the service handler.
 */
public class VideoSearchTask extends BaseTask {

  String query;
  int page = 1;

  public VideoSearchTask(String query, PlayerService service) {
    super(service);
    this.query = query;
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    service.runOnHandler(new VideoSearchRunnable(this, callback));
  }

  @Override
  public void refresh(ItemListener callback) {
    load(callback);
  }

}

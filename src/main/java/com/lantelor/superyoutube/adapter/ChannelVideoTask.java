package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

/**
 * Loads the standard feed for region, channel and keyword, 16 per page; refresh continues from the
 * current page.
 */
public class ChannelVideoTask extends BaseTask {

  String channelId;
  String keyword;
  int page = 1;

  public ChannelVideoTask(String channelId, String keyword, PlayerService service) {
    super(service);
    this.channelId = channelId;
    this.keyword = keyword;
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    service.runOnHandler(new ChannelVideoRunnable(this, callback));
  }

  @Override
  public void refresh(ItemListener callback) {
    load(callback);
  }

}

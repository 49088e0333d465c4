/*
 * Keeps the feed, time and start position for one standard feed list and starts a
 * StandardFeedRunnable on the service handler, which reads page and moves it on after each fetch.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

/**
 * Loads the standard feed for region, feed and time, 16 per page; refresh continues from the
 * current page.
 */
public class StandardFeedTask extends BaseTask {

  String feed;
  String time;
  /**
   * 1-based start index of the next request.
   */
  int page = 1;

  public StandardFeedTask(String feed, String time, PlayerService service) {
    super(service);
    this.feed = feed;
    this.time = time;
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    service.runOnHandler(new StandardFeedRunnable(this, callback));
  }

  @Override
  public void refresh(ItemListener callback) {
    load(callback);
  }

}

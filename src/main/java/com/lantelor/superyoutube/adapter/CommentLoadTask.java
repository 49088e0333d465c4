/*
 * Loads comments for one video by running CommentLoadRunnable on the service's handler, and keeps
 * the start index that the runnable advances.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

import java.util.ArrayList;

public class CommentLoadTask extends BaseTask {

  String videoId;
  int page = 1;

  public CommentLoadTask(String videoId, PlayerService service) {
    super(service);
    this.videoId = videoId;
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    if (videoId == null) {
      // Without a video id the list is finished at once with no rows.
      callback.addItems(new ArrayList(), true, this);
    } else {
      service.runOnHandler(new CommentLoadRunnable(this, callback));
    }
  }

  @Override
  public void refresh(ItemListener callback) {
    load(callback);
  }

}

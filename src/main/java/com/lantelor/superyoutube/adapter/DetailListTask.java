/*
 * Shows the videos of a fixed playlist given at construction, all in one batch with no further
 * pages.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.service.PlayerService;

import java.util.ArrayList;
import java.util.List;

public class DetailListTask extends BaseTask {

  private final Playlist item;

  public DetailListTask(PlayerService service, Playlist item) {
    super(service);
    this.item = item;
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    List resultItems = new ArrayList();
    // A null playlist yields an empty, finished list; 3 matches the item type AccountListCallback
    // uses for video rows.
    if (item != null)
      item.collectVideos(resultItems, 3);
    callback.addItems(resultItems, true, this);
  }

  @Override
  public void refresh(ItemListener callback) {
    load(callback);
  }

}

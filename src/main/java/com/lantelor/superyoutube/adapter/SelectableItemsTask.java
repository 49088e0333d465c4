/*
 * Lists the videos of whichever playlist was last set, in one finished batch; setPlaylist swaps
 * the playlist and refresh redraws the list.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.service.PlayerService;

import java.util.ArrayList;
import java.util.List;

public class SelectableItemsTask extends BaseTask {

  private Playlist playlist;

  public SelectableItemsTask(PlayerService service) {
    super(service);
  }

  @Override
  public void load(ItemListener callback) {
    callback.showLoading(this);
    List items = new ArrayList();
    // Until setPlaylist is called, or after it is given null, load reports an empty finished list.
    if (playlist != null)
      playlist.collectVideos(items, 3);
    callback.addItems(items, true, this);
  }

  public void setPlaylist(Playlist playlist) {
    this.playlist = playlist;
  }

  @Override
  public void refresh(ItemListener callback) {
    load(callback);
  }

}

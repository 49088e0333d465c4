/*
 * Coordinates one Playlist's loading with WatchLaterItemsCallback through playlist.loadState. A
 * load at 0 marks it 1 and asks PlaylistManager to refresh. Once the callback sets 2, later loads
 * deliver the stored videos without a request. The callback reads and writes the paging fields
 * here.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.service.PlaylistManager;
import com.lantelor.superyoutube.adapter2.ItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a whole playlist through PlaylistManager and caches it on the Playlist, so later loads
 * reuse it.
 */
public class WatchLaterItemsTask extends BaseTask {
	final Playlist playlist;
	/**
	 * Holds the videos of every page; the callback adds them to the playlist after the loop.
	 */
	List items = new ArrayList();
	/**
	 * Becomes true when offset passes the capped total; nothing here resets it.
	 */
	boolean finished = false;
	int offset = 1;
	int pageSize = 50;
	int maxItems = 400;
	
	Activity activity;
	
	public WatchLaterItemsTask(PlayerService service, Playlist playlist, Activity activity) {
		super(service);
		this.playlist = playlist;
		this.activity = activity;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		// loadState: 0 = not loaded, 1 = loading, 2 = loaded
		if (playlist.loadState == 0) {
			// Set to loading before the refresh, so a second load during the fetch sends no
			// further request.
			playlist.loadState = 1;
			PlaylistManager mgr = service.getPlaylistManager();
			mgr.refresh(new WatchLaterItemsCallback(this, listener));
		}
		// This is a separate if, not an else. While loadState is 1 nothing is added and the loading
		// state stays.
		if (playlist.loadState == 2) {
			List listItems = new ArrayList();
			playlist.collectVideos(listItems, 3);
			listener.addItems(listItems, true, this);
		}
	}

	@Override
	public void refresh(ItemListener listener) {
		load(listener);
	}
	
}

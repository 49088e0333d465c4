/*
 * Shares the loading of one Playlist between the list and UserPlaylistItemsCallback through
 * playlist.loadState. At 0 a load starts a manager refresh, at 1 it waits, and at 2 it serves the
 * stored videos. The callback uses the paging fields here and writes its results back onto the
 * Playlist.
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
 * Loads a whole kind-1 playlist through PlaylistManager and caches it on the Playlist for later
 * loads.
 */
public class UserPlaylistItemsTask extends BaseTask {
	final Playlist playlist;
	/**
	 * Collects the videos of every fetched page; the callback adds them to the playlist after the
	 * loop.
	 */
	List items = new ArrayList();
	/**
	 * Set by the callback when the offset passes the capped total; nothing here resets it.
	 */
	boolean finished = false;
	int offset = 1;
	int pageSize = 50;
	int maxItems = 400;
	
	Activity activity;
	
	public UserPlaylistItemsTask(PlayerService service, Playlist playlist, Activity activity) {
		super(service);
		this.playlist = playlist;
		this.activity = activity;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		if (playlist.loadState == 0) {
			// Marked loading before the refresh, so a repeated load during the fetch sends no new
			// request.
			playlist.loadState = 1;
			PlaylistManager mgr = service.getPlaylistManager();
			mgr.refresh(new UserPlaylistItemsCallback(this, listener));
		}
		// This is a separate if. At loadState 1 nothing is added yet.
		if (playlist.loadState == 2) {
			List listItems = new ArrayList();
			// The stored videos come out as type-3 items and are delivered as one finished list.
			playlist.collectVideos(listItems, 3);
			listener.addItems(listItems, true, this);
		}
	}

	@Override
	public void refresh(ItemListener listener) {
		load(listener);
	}
	
}

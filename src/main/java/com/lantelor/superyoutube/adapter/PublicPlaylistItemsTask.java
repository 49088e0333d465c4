/*
 * Loading source for a public playlist. It keeps the paging state for PublicPlaylistItemsLoader
 * and uses the Playlist's loadState (0, 1 or 2) to decide whether to start a fetch or list videos
 * already held. When the playlist is loaded, load delivers all its videos as type-3 rows with the
 * end flag set.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.adapter2.ItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a whole kind-2 playlist on a handler thread and caches it on the Playlist for later loads.
 */
public class PublicPlaylistItemsTask extends BaseTask {
	final Playlist playlist;
	/**
	 * Videos gathered across pages by the loader.
	 */
	List items = new ArrayList();
	boolean finished = false;
	int offset = 1;
	int pageSize = 50;
	int maxItems = 400;
	
	private Activity activity;
	
	public PublicPlaylistItemsTask(PlayerService service, Playlist playlist, Activity activity) {
		super(service);
		this.playlist = playlist;
		this.activity = activity;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		if (playlist.loadState == 0) {
			// Marked loading before posting, so a load during the fetch posts no second loader.
			playlist.loadState = 1;
			service.runOnHandler(new PublicPlaylistItemsLoader(this, listener));
		}
		// This is a separate if. At loadState 1 nothing is added until the loader finishes.
		if (playlist.loadState == 2) {
			List listItems = new ArrayList();
			playlist.collectVideos(listItems, 3);
			listener.addItems(listItems, true, this);
		}
	}

	@Override
	public void refresh(ItemListener listener) {
		// Refresh goes through load, so a loaded playlist is listed again from the Playlist with
		// no request.
		load(listener);
	}
}

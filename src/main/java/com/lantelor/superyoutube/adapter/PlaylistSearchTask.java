/*
 * Holds the search text and the next start index for playlist search. load shows loading, then
 * posts PlaylistSearchLoader, which checks the text and advances offset.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.adapter2.ItemListener;

/**
 * Playlist search task. PlaylistSearchLoader moves offset on after each page; offset starts at 1.
 */
public class PlaylistSearchTask extends BaseTask {

	String query;
	int offset = 1;
	
	public PlaylistSearchTask(String query, PlayerService service) {
		super(service);
		this.query = query;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		// The request runs on a handler thread, after the loading state is shown.
		service.runOnHandler(new PlaylistSearchLoader(this, listener));
	}

	@Override
	public void refresh(ItemListener listener) {
		// Refresh keeps offset, so it continues from the current page rather than restarting at 1.
		load(listener);
	}

}

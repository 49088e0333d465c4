/*
 * Holds a playlist id and the next 1-based start index. load shows loading, then posts
 * PublicPlaylistDetailLoader, which reads and advances offset.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.adapter2.ItemListener;

/**
 * Videos of a public playlist; PublicPlaylistDetailLoader moves offset on from 1 after each page.
 */
public class PublicPlaylistDetailTask extends BaseTask {

	int offset = 1;
	String playlistId;
	private Activity activity;
	
	public PublicPlaylistDetailTask(PlayerService service, String playlistId, Activity activity) {
		super(service);
		this.playlistId = playlistId;
		this.activity = activity;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		// The fetch runs on a handler thread.
		service.runOnHandler(new PublicPlaylistDetailLoader(this, listener));
	}

	@Override
	public void refresh(ItemListener listener) {
		// Refresh does not reset offset, so it continues from the current page rather than from
		// the first.
		load(listener);
	}

}

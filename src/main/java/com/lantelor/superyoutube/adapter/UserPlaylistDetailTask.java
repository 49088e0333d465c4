/*
 * Pages through one playlist's videos. load shows the loading state and asks PlaylistManager to
 * refresh with a UserPlaylistDetailCallback, which reads playlistId and offset and moves offset
 * on. refresh repeats load and keeps offset.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.service.PlaylistManager;
import com.lantelor.superyoutube.adapter2.ItemListener;

/**
 * Account playlist videos. Unlike the account tasks, it always asks the manager to refresh without
 * checking the login state.
 */
public class UserPlaylistDetailTask extends BaseTask {

	/**
	 * 1-based start of the next page, advanced by the callback.
	 */
	int offset = 1;
	String playlistId;
	Activity activity;
	
	public UserPlaylistDetailTask(PlayerService service, String playlistId, Activity activity) {
		super(service);
		this.playlistId = playlistId;
		this.activity = activity;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		PlaylistManager mgr = service.getPlaylistManager();
		// The callback does the fetch once the manager responds.
		mgr.refresh(new UserPlaylistDetailCallback(this, listener));
	}

	@Override
	public void refresh(ItemListener listener) {
		load(listener);
	}

}

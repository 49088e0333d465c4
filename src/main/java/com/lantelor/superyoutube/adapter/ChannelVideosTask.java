package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.service.PlaylistManager;
import com.lantelor.superyoutube.adapter2.ItemListener;

/**
 * Channel video task. Unlike the account tasks, it always asks the manager to refresh without
 * checking the login state.
 */
public class ChannelVideosTask extends BaseTask {

	int offset = 1;
	String channelId;
	Activity activity;
	
	public ChannelVideosTask(PlayerService service, String channelId, Activity activity) {
		super(service);
		this.channelId = channelId;
		this.activity = activity;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		PlaylistManager mgr = service.getPlaylistManager();
		// The callback does the fetch once the manager responds.
		mgr.refresh(new ChannelVideosCallback(this, listener));
	}

	@Override
	public void refresh(ItemListener listener) {
		load(listener);
	}

}

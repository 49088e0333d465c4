package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.adapter2.ItemListener;

/**
 * Playlist search task. PlaylistLoader moves offset on after each page; offset starts at 1.
 */
public class PlaylistTask extends BaseTask {

	String playlistId;
	int offset = 1;
	private String apiKey;
	private String regionCode;
	
	public PlaylistTask(String playlistId, PlayerService service) {
		super(service);
		this.playlistId = playlistId;
		this.apiKey = apiKey;
		this.regionCode = regionCode;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		// The request runs on a handler thread, after the loading state is shown.
		service.runOnHandler(new PlaylistLoader(this, listener));
	}

	@Override
	public void refresh(ItemListener listener) {
		load(listener);
	}

}

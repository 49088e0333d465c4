package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.adapter2.ItemListener;

/**
 * Search task whose load shows the loading state, then hands the fetch to PagedVideoLoader on a
 * handler thread.
 */
public class SearchTask extends BaseTask {
	int offset = 1;
	String query, pageToken, channelId;
	
	public SearchTask(String query, String channelId, String pageToken, PlayerService service) {
		super(service);
		this.query = query;
		this.channelId = channelId;
		this.pageToken = pageToken;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		service.runOnHandler(new PagedVideoLoader(this, listener));
	}

	@Override
	public void refresh(ItemListener listener) {
		// Refresh reloads the same way as load.
		load(listener);
	}
	
}

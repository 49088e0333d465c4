/*
 * Holds one search's query, time filter, order and next start index, which begins at 1. load shows
 * loading, then passes a SearchVideosLoader to service.runOnHandler. refresh repeats load.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.adapter2.ItemListener;

public class SearchVideosTask extends BaseTask {
	int offset = 1;
	String query, order, time;
	
	public SearchVideosTask(String query, String time, String order, PlayerService service) {
		super(service);
		this.query = query;
		this.time = time;
		this.order = order;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		service.runOnHandler(new SearchVideosLoader(this, listener));
	}

	@Override
	public void refresh(ItemListener listener) {
		load(listener);
	}
	
}

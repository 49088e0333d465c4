package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

import java.util.ArrayList;

/**
 * Paged video search. nextOffset starts at 1 and is moved forward by SearchFeedTask after each
 * page.
 */
public class SearchFeed extends BaseTask {
	int nextOffset = 1;
	String query;

	public SearchFeed(String query, PlayerService service) {
		super(service);
		this.query = query;
	}

	@Override
	public void load(ItemListener callback) {
		callback.showLoading(this);
		// A null query delivers an empty, finished list without any request.
		if(query == null) {
			callback.addItems(new ArrayList(), true, this);
		} else {
			service.runOnHandler(new SearchFeedTask(this, callback));
		}
	}

	@Override
	public void refresh(ItemListener callback) {
		load(callback);
	}
}

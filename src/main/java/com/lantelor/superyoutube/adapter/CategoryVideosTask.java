/*
 * Paged list source for one category. It holds the query (category, time, order) and the next
 * start offset, which only CategoryVideosLoader advances.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.adapter2.ItemListener;

/**
 * Its load shows the loading state, then hands the fetch to CategoryVideosLoader on a
 * handler thread.
 */
public class CategoryVideosTask extends BaseTask {
	/**
	 * This is the 1-based start index of the next page. It is never reset, so a refresh continues
	 * from the current page.
	 */
	int offset = 1;
	String category, order, time;
	
	public CategoryVideosTask(String category, String time, String order, PlayerService service) {
		super(service);
		this.category = category;
		this.time = time;
		this.order = order;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		service.runOnHandler(new CategoryVideosLoader(this, listener));
	}

	@Override
	public void refresh(ItemListener listener) {
		// Refresh reloads the same way as load.
		load(listener);
	}
	
}

/*
 * Holds the search text and the next start index for channel search. Only ChannelSearchRunnable
 * reads and advances nextOffset.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

/**
 * Channel search for the given text, 16 results per page, starting at offset 1.
 */
public class ChannelSearchTask extends BaseTask {
	int nextOffset = 1;
	String query;

	public ChannelSearchTask(String query, PlayerService service) {
		super(service);
		this.query = query;
	}

	@Override
	public void load(ItemListener callback) {
		callback.showLoading(this);
		// Always posted to the handler; the empty-text check happens inside the task.
		service.runOnHandler(new ChannelSearchRunnable(this, callback));
	}

	@Override
	public void refresh(ItemListener callback) {
		// Refresh keeps nextOffset, so it resumes from the current page rather than restarting at
		// 1.
		load(callback);
	}
}

package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

/**
 * Channel search for the given text, 16 results per page, starting at offset 1.
 */
public class ChannelSearchFeed extends BaseTask {
	int nextOffset = 1;
	String channelId;

	public ChannelSearchFeed(String channelId, PlayerService service) {
		super(service);
		this.channelId = channelId;
	}

	@Override
	public void load(ItemListener callback) {
		callback.showLoading(this);
		// Always posted to the handler; the empty-text check happens inside the task.
		service.runOnHandler(new ChannelSearchFeedTask(this, callback));
	}

	@Override
	public void refresh(ItemListener callback) {
		load(callback);
	}
}

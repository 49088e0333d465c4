/*
 * Loads the videos related to one video id in pages. load shows the loading state, then either
 * finishes at once with an empty list when videoId is null or hands this task and the listener to
 * RelatedVideosRunnable on the service handler. refresh repeats load and does not reset
 * nextOffset, so it carries on from the current page.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

import java.util.ArrayList;

/**
 * Related videos, paged. nextOffset starts at 1 and RelatedVideosRunnable moves it on after each
 * page.
 */
public class RelatedVideosTask extends BaseTask {
	int nextOffset = 1;
	String videoId;

	public RelatedVideosTask(String videoId, PlayerService service) {
		super(service);
		this.videoId = videoId;
	}

	@Override
	public void load(ItemListener callback) {
		callback.showLoading(this);
		// A null videoId delivers an empty, finished list without any request.
		if(videoId == null) {
			callback.addItems(new ArrayList(), true, this);
		} else {
			service.runOnHandler(new RelatedVideosRunnable(this, callback));
		}
	}

	@Override
	public void refresh(ItemListener callback) {
		load(callback);
	}
}

package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.adapter2.ItemListener;

/**
 * Keyword video task. Offset starts at 1 and KeywordVideosLoader moves it on after each page.
 */
public class KeywordVideosTask extends BaseTask {

	int offset = 1;
	String keyword;
	private Activity activity;
	
	public KeywordVideosTask(PlayerService service, String keyword, Activity activity) {
		super(service);
		this.keyword = keyword;
		this.activity = activity;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		// The fetch runs on a handler thread.
		service.runOnHandler(new KeywordVideosLoader(this, listener));
	}

	@Override
	public void refresh(ItemListener listener) {
		load(listener);
	}

}

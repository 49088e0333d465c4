/*
 * Starts the account's subscription video list. load shows the loading state, then uses the
 * PlaylistManager state to either show a login or loading message or ask the manager to refresh
 * with a SubscriptionVideosCallback, which fetches and delivers the page. refresh repeats load
 * without resetting offset.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.service.PlaylistManager;
import com.lantelor.superyoutube.adapter2.ItemListener;

/**
 * Account video list. The manager is asked for a refresh only once it is logged in and done
 * loading.
 */
public class SubscriptionVideosTask extends BaseTask {

	/**
	 * 1-based start of the next page; the callback reads it and moves it on.
	 */
	int offset = 1;
	Activity activity;
	
	public SubscriptionVideosTask(PlayerService service, Activity activity) {
		super(service);
		this.activity = activity;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		PlaylistManager mgr = service.getPlaylistManager();
		// 0: not logged in, 1: still loading
		if (mgr.getState() == 0) {
			listener.showEmpty(service.getString2(StringIds.login_need), this);
		} else if (mgr.getState() == 1) {
			listener.showEmpty(service.getString2(StringIds.loading), this);
		} else {
			// In any other state the callback receives the token and builds the page.
			mgr.refresh(new SubscriptionVideosCallback(this, listener));
		}
	}

	@Override
	public void refresh(ItemListener listener) {
		load(listener);
	}

}

/*
 * Loads the account's watch-later videos. load shows loading, then checks the playlist manager's
 * state: state 0 shows the login_need message, state 1 shows the loading message, and any other
 * state asks it to refresh with an AccountPlaylistCallback that fetches the page.
 */
package com.lantelor.superyoutube.adapter;

import android.app.Activity;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.service.PlaylistManager;
import com.lantelor.superyoutube.adapter2.ItemListener;

public class AccountPlaylistTask extends BaseTask {

	/**
	 * Start index of the next page request. The callback sets it to startIndex + 16, so a page
	 * with startIndex 17 moves it to 33.
	 */
	int offset = 1;
	Activity activity;
	
	public AccountPlaylistTask(PlayerService service, Activity activity) {
		super(service);
		this.activity = activity;
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		PlaylistManager mgr = service.getPlaylistManager();
		if (mgr.getState() == 0) {
			listener.showEmpty(service.getString2(StringIds.login_need), this);
		} else if (mgr.getState() == 1) {
			listener.showEmpty(service.getString2(StringIds.loading), this);
		} else {
			mgr.refresh(new AccountPlaylistCallback(this, listener));
		}
	}

	@Override
	public void refresh(ItemListener listener) {
		load(listener);
	}

}

/*
 * Lists the account's playlists without paging. After the loading state, load reads the
 * PlaylistManager state: 0 and 1 show a message, and any other state wraps the manager's current
 * playlists and delivers them at once. refresh repeats load, so it shows whatever the manager
 * holds at that moment.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.service.PlaylistManager;
import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.adapter2.ListItem;

import java.util.List;

/**
 * Shows the list PlaylistManager already holds as type-4 items. No request is made here.
 */
public class UserPlaylistsTask extends BaseTask {

	public UserPlaylistsTask(PlayerService service) {
		super(service);
	}

	@Override
	public void load(ItemListener listener) {
		listener.showLoading(this);
		PlaylistManager mgr = service.getPlaylistManager();
		// State 0 means not logged in and 1 means still loading. Both only show a message.
		if (mgr.getState() == 0) {
			listener.showEmpty(service.getString2(StringIds.login_need), this);
		} else if (mgr.getState() == 1) {
			listener.showEmpty(service.getString2(StringIds.loading), this);
		} else {
			List playlists = service.getPlaylistManager().getPlaylists();
			// Type 4 marks playlist items, unlike the type-3 videos that the other tasks produce.
			List items = ListItem.wrapAll(playlists, 4);
			// The whole list is handed over at once and marked as ended.
			listener.addItems(items, true, this);
		}
	}

	@Override
	public void refresh(ItemListener listener) {
		load(listener);
	}

}

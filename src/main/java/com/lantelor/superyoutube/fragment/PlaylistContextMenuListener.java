/*
 * Builds the context menu for a long-pressed playlist row with two entries, Up with id 0 and Down
 * with id 1. LocalPlaylistManageFragment.onContextItemSelected matches these ids to move the
 * selected video.
 */
package com.lantelor.superyoutube.fragment;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;

import com.lantelor.superyoutube.StringIds;

class PlaylistContextMenuListener implements
		View.OnCreateContextMenuListener {
	final LocalPlaylistManageFragment fragment;

	PlaylistContextMenuListener(LocalPlaylistManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu,
			View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(StringIds.action);
		menu.add(Menu.NONE, 0, Menu.NONE, StringIds.up);
		menu.add(Menu.NONE, 1, Menu.NONE, StringIds.down);
	}

}

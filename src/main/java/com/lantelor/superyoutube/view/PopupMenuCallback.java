/*
 * Routes a popup menu selection to the matching VideoPopupMenu action by comparing the item id
 * with the ids that the menu's constructor loaded from its id array.
 */
package com.lantelor.superyoutube.view;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;
import com.lantelor.superyoutube.ViewIds;

class PopupMenuCallback implements MenuBuilder.Callback {
	final VideoPopupMenu owner;

	PopupMenuCallback(VideoPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onMenuModeChange(MenuBuilder menu) {
	}

	@Override
	public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
		// Ids are compared in order and at most one action runs; an id matching none of them runs
		// nothing.
		if (item.getItemId() == ViewIds.popup_add_favorite) {
			owner.addFavorite();
		} else if (item.getItemId() == ViewIds.popup_add_watch_later) {
			owner.addWatchLater();
		} else if (item.getItemId() == ViewIds.popup_add_local_playlist) {
			owner.addLocalPlaylist();
		} else if (item.getItemId() == ViewIds.popup_add_youtube_playlist) {
			owner.addYoutubePlaylist();
		} else if (item.getItemId() == ViewIds.popup_view_uploader) {
			owner.viewUploader();
		} else if (item.getItemId() == ViewIds.popup_share) {
			owner.share();
		} else if (item.getItemId() == ViewIds.copy_link) {
			owner.copyLink();
		}

		// True is returned for every item, matched or not, so the selection always counts as
		// handled.
		return true;
	}
}

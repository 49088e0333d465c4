/*
 * Handles a tap in the YouTube playlist dialog. The tapped playlist goes to a new add callback,
 * which runs after a playlist manager refresh; this dialog is dismissed straight away.
 */
package com.lantelor.superyoutube.view;

import android.content.DialogInterface;

import com.lantelor.superyoutube.model.Playlist;

import java.util.List;

class YoutubePlaylistItemClickListener implements DialogInterface.OnClickListener {
	final YoutubePlaylistLoadRunnable owner;
	final List items;

	YoutubePlaylistItemClickListener(YoutubePlaylistLoadRunnable owner,
			List items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Playlist item = (Playlist) items.get(which);
		// owner.owner.owner reaches the popup menu through the load runnable and the load
		// callback.
		owner.owner.owner.playerService.getPlaylistManager().refresh(true,
				new YoutubePlaylistAddCallback(
						owner.owner.owner, dialog, item));
		dialog.dismiss();
	}
}

/*
 * Handles a tap in the local-playlist dialog built by VideoPopupMenu.addLocalPlaylist. The tapped
 * index selects the matching playlist, since the dialog titles come from toTitles over this same
 * list in the same order.
 */
package com.lantelor.superyoutube.view;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;

import java.util.List;

class PlaylistItemClickListener implements DialogInterface.OnClickListener {
	final VideoPopupMenu owner;
	final List items;

	PlaylistItemClickListener(VideoPopupMenu owner, List items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Playlist playlist = (Playlist) items.get(which);
		// A copy is given the new playlistId, so the menu's own video keeps its playlist.
		Video video = owner.video.copy();
		video.playlistId = playlist.getId();

		// The service update, change notice and toast happen only when addVideo reports success,
		// but the dialog is dismissed either way.
		if (((Playlist) items.get(which)).addVideo(video)) {
			owner.playerService.updateVideo(video);
			owner.playerService.postPlaylistChanged();
			Toast.makeText(owner.activity, StringIds.add_success,
					Toast.LENGTH_SHORT).show();
		}

		dialog.dismiss();
	}
}

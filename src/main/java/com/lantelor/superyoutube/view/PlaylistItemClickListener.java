package com.lantelor.superyoutube.view;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.model.Channel2;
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
		Channel2 playlist = (Channel2) items.get(which);
		// The playlist id goes on a copy, so the menu's own video keeps its playlistId.
		Video video = owner.video.copy();
		video.playlistId = playlist.getId();

		// The store update, change notice and toast happen only when addVideo returns true. The
		// dialog closes either way.
		if (((Channel2) items.get(which)).addVideo(video)) {
			owner.playerService.updateVideo(video);
			owner.playerService.postPlaylistChanged();
			Toast.makeText(owner.activity, StringIds.add_success,
					Toast.LENGTH_SHORT).show();
		}

		dialog.dismiss();
	}
}

/*
 * Runs on the UI thread after the playlist refresh. It closes the loading dialog, then shows a
 * no-playlist toast for an empty list or a dialog listing each playlist title.
 */
package com.lantelor.superyoutube.view;

import android.app.AlertDialog;
import android.widget.Toast;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.model.Playlist;

import java.util.List;

class YoutubePlaylistLoadRunnable implements Runnable {
	final YoutubePlaylistLoadCallback owner;

	YoutubePlaylistLoadRunnable(YoutubePlaylistLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Dismissed first, so the spinner is gone in both branches.
		owner.dialog.dismiss();
		List<Playlist> playlists = owner.owner.playerService
				.getPlaylistManager().getPlaylists();
		if (playlists.size() == 0) {
			Toast.makeText(owner.owner.activity,
					StringIds.no_youtube_playlist, Toast.LENGTH_SHORT).show();
		} else {
			AlertDialog.Builder dialog = new AlertDialog.Builder(
					owner.owner.activity);
			dialog.setTitle(StringIds.add_to_youtube_playlist);
			dialog.setCancelable(true);

			// Titles and the click listener share the one list, so the tapped index picks the same
			// playlist.
			dialog.setItems(owner.owner.toTitles(playlists),
					new YoutubePlaylistItemClickListener(this, playlists));

			dialog.show();

		}

	}
}

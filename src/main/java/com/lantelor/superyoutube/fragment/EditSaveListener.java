/*
 * Save handler of the rename dialog. It reads the typed text and renames, through the fragment's
 * player service, the playlist that was captured when the dialog opened.
 */
package com.lantelor.superyoutube.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lantelor.superyoutube.model.Playlist;

class EditSaveListener implements DialogInterface.OnClickListener {
	final EditPlaylistClickListener parent;
	final EditText input;
	final Playlist playlist;

	EditSaveListener(EditPlaylistClickListener parent, EditText input,
			Playlist playlist) {
		this.parent = parent;
		this.input = input;
		this.playlist = playlist;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String newTitle = input.getText().toString();
		// Blank input is ignored, e.g. "  " trims to length 0. A nonblank title is passed
		// untrimmed, so " Mix " keeps its spaces.
		if (newTitle.trim().length() > 0) {
			parent.fragment.playerService.renamePlaylist(playlist, newTitle);
		}
		dialog.dismiss();
	}

}

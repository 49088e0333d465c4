/*
 * Opens a rename dialog for the fragment's current playlist. The dialog holds an EditText
 * prefilled with the title, and its Save button hands the typed text to EditSaveListener.
 */
package com.lantelor.superyoutube.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Playlist;

class EditPlaylistClickListener implements View.OnClickListener {
	final LocalPlaylistManageFragment fragment;

	EditPlaylistClickListener(LocalPlaylistManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
				fragment.activity);
		dialogBuilder.setTitle(StringIds.playlist_edit_title);
		final EditText input = new EditText(fragment.activity);
		dialogBuilder.setView(input);
		input.setId(ViewIds.playlist_edit_id);
		// Precondition: the fragment has a current playlist. The playlist object is captured now,
		// so a later selection change does not alter which playlist gets renamed.
		final Playlist playlist = fragment.currentPlaylist;
		input.setText(playlist.title);
		// Moves the cursor to the end of the existing title, e.g. after "Mix" it sits at index 3;
		// this step is skipped when the title is null.
		if (playlist.title != null) {
			input.setSelection(playlist.title.length());
		}
		dialogBuilder.setPositiveButton(StringIds.save,
				new EditSaveListener(this, input, playlist));
		dialogBuilder.setNegativeButton(StringIds.cancel, null);
		AlertDialog dialog = dialogBuilder.create();
		dialog.show();
	}

}

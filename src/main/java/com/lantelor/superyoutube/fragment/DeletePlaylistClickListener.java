/*
 * Opens a confirmation dialog when the delete button is pressed. The playlist is removed only if
 * the user confirms, and that happens in DeleteConfirmListener, which reads the fragment through
 * this listener.
 */
package com.lantelor.superyoutube.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.lantelor.superyoutube.StringIds;

class DeletePlaylistClickListener implements View.OnClickListener {
	final LocalPlaylistManageFragment fragment;

	DeletePlaylistClickListener(LocalPlaylistManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
				fragment.activity);
		dialogBuilder.setTitle(StringIds.playlist_delete_confirm_title).setMessage(
				StringIds.playlist_delete_confirm_msg);
		dialogBuilder.setPositiveButton(StringIds.confirm,
				new DeleteConfirmListener(this));
		// With a null listener, Cancel only closes the dialog and nothing is removed.
		dialogBuilder.setNegativeButton(StringIds.cancel, null);
		AlertDialog dialog = dialogBuilder.create();
		dialog.show();

	}

}

/*
 * Positive-button handler of the delete confirmation dialog. It reaches the fragment through the
 * DeletePlaylistClickListener that created it and removes that fragment's current playlist through
 * the player service.
 */
package com.lantelor.superyoutube.fragment;

import android.content.DialogInterface;

class DeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final DeletePlaylistClickListener parent;

	DeleteConfirmListener(DeletePlaylistClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		if (parent.fragment.playerService != null) {
			parent.fragment.playerService.removePlaylist(parent.fragment.currentPlaylist);
			dialog.dismiss();
		}
	}

}

/*
 * Handles the playlist manager's add button by asking the fragment's player service to create a
 * playlist, and does nothing while no service is bound.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

class AddPlaylistClickListener implements View.OnClickListener {
	final LocalPlaylistManageFragment fragment;

	AddPlaylistClickListener(LocalPlaylistManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.playerService != null) {
			fragment.playerService.createPlaylist(false);
		}
	}

}

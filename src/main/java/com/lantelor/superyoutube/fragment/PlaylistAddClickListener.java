/*
 * Click handler that asks the owning playlist fragment's service to create a playlist;
 * playerService must already be set.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

class PlaylistAddClickListener implements View.OnClickListener {

    final QuickPlaylistFragment owner;

    PlaylistAddClickListener(QuickPlaylistFragment owner) {
      this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.playerService.createPlaylist(true);
    }
}

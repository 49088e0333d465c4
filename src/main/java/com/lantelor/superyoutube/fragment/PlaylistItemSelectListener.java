/*
 * Spinner selection handler: the selected position indexes the service's playlist list, the same
 * list bindAdapter gives the spinner, and that playlist is made current. Clearing the selection
 * does nothing.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.lantelor.superyoutube.model.Playlist;

class PlaylistItemSelectListener implements IcsAdapterView.OnItemSelectedListener {

    final QuickPlaylistFragment owner;

    PlaylistItemSelectListener(QuickPlaylistFragment owner) {
      this.owner = owner;
    }

    @Override
    public void onItemSelected(IcsAdapterView<?> parent, View view,
            int position, long id) {
        owner.playerService.updatePlaylist((Playlist) owner.playerService.getAllPlaylists()
                .get(position));
    }

    @Override
    public void onNothingSelected(IcsAdapterView<?> parent) {

    }

}

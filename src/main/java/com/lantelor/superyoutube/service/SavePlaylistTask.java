/*
 * Rewrites an existing playlist record through savePlaylist with isNew false, so the playlist must
 * already have a numericId. prepareNext runs it on a pooled handler.
 */
package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.model.Playlist;

class SavePlaylistTask implements Runnable {
    final PlayerService service;
    final Playlist playlist;

    SavePlaylistTask(PlayerService service, Playlist playlist) {
        this.service = service;
        this.playlist = playlist;
    }

    @Override
    public void run() {
        PlayerService.callSavePlaylist(service, playlist, false);
    }
}

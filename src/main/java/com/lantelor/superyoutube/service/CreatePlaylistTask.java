/*
 * Creates a local playlist on whatever thread runs it, names it after its database id, optionally
 * makes it current, and posts a playlist-change broadcast.
 */
package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.model.Playlist;

class CreatePlaylistTask implements Runnable {
    final PlayerService service;
    final boolean setCurrent;

    CreatePlaylistTask(PlayerService service, boolean setCurrent) {
        this.service = service;
        this.setCurrent = setCurrent;
    }

    @Override
    public void run() {
        Playlist data = new Playlist();
        data.kind = Playlist.KIND_LOCAL;
        data.title = "playlist_new";
        // create record to get id from database
        PlayerService.callSavePlaylist(service, data, true);
        // update record with nicer title
        data.title = "playlist_" + data.numericId;
        // The second save updates the same row. For example, numericId 7 gives the title
        // playlist_7.
        PlayerService.callSavePlaylist(service, data, false);
        if (setCurrent)
            service.currentPlaylist = data;
        service.postPlaylistChanged();
    }
}

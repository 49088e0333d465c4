package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.model.Channel2;

/**
 * Saves a playlist that is already stored; it needs a valid numericId from an earlier insert.
 */
class SavePlaylistTask implements Runnable {
    final PlayerService service;
    final Channel2 playlist;

    SavePlaylistTask(PlayerService service, Channel2 playlist) {
        this.service = service;
        this.playlist = playlist;
    }

    @Override
    public void run() {
        PlayerService.callSavePlaylist(service, playlist, false);
    }
}

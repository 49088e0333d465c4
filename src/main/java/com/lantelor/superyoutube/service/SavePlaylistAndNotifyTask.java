/*
 * Runnable holding a service and one playlist, run later to write that playlist and then post the
 * change.
 */
package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.model.Playlist;

/**
 * Saves the given playlist again and then notifies listeners.
 */
class SavePlaylistAndNotifyTask implements Runnable {

    final PlayerService service;
    final Playlist item;
    
    SavePlaylistAndNotifyTask(PlayerService service, Playlist item) {
        this.service = service;
        this.item = item;
    }
    
    @Override
    public void run() {
        PlayerService.callSavePlaylist(service, item, false);
        // Posted only after the save call returns, so listeners never run ahead of it.
        service.postPlaylistChanged();
    }

}

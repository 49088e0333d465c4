package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.model.Channel2;

/**
 * Saves the given playlist again and then notifies listeners.
 */
class ReloadItemTask implements Runnable {

    final PlayerService service;
    final Channel2 item;
    
    ReloadItemTask(PlayerService service, Channel2 item) {
        this.service = service;
        this.item = item;
    }
    
    @Override
    public void run() {
        PlayerService.callSavePlaylist(service, item, false);
        service.postPlaylistChanged();
    }

}

/*
 * Runnable that deletes a playlist from the service's store by its numeric id, repairs the
 * service's currentPlaylist if it named that playlist, and then posts a playlist change. It reads
 * and writes the service's playlistStore, playlistMap and currentPlaylist fields directly, so it
 * must run where those fields are not changed at the same time.
 */
package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.model.Playlist;

/**
 * Removes a playlist from the store. If it was the current playlist, this also picks a replacement
 * before listeners are notified.
 */
class RemovePlaylistTask implements Runnable {

    final PlayerService service;
    final Playlist item;
    
    RemovePlaylistTask(PlayerService service, Playlist item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void run() {
        service.playlistStore.remove(item.numericId);
        // Ids are compared with equals, so a separate instance with the same id still counts as
        // current.
        if (service.currentPlaylist != null && service.currentPlaylist.getId().equals(item.getId())) {
            // While the map still holds entries, the current playlist moves to one of them instead
            // of being cleared, so playback keeps a target.
            if (service.playlistMap.size() > 0) {
                // switch to the first remaining playlist
                for (String key : service.playlistMap.keySet()) {
                    // Takes the first entry in the map's iteration order.
                    service.currentPlaylist = service.playlistMap.get(key);
                    break;
                }
            } else {
                service.currentPlaylist = null;
                // With no playlists left, current is cleared before the reload.
                service.loadPlaylists();
            }
        }
        // Listeners are notified even when the removed playlist was not current.
        service.postPlaylistChanged();
    }

}

/*
 * Calls PlayerService.loadPlaylists on whichever thread runs it; scheduleRefreshPlaylist posts it
 * to a pooled handler.
 */
package com.lantelor.superyoutube.service;

class RefreshPlaylistTask implements Runnable {
    final PlayerService service;

    RefreshPlaylistTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.loadPlaylists();
    }
}

/*
 * Sends a broadcast whose action is actionPrefix, with type "playlist" and no other data.
 * postPlaylistChanged posts it on the service's handler.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class PlaylistBroadcastTask implements Runnable {
    final PlayerService service;

    PlaylistBroadcastTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent broadcast = new Intent(service.actionPrefix);
        broadcast.putExtra("type", "playlist");
        service.sendBroadcast(broadcast);
    }
}

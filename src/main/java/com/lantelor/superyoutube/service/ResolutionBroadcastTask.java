/*
 * Sends a broadcast whose action is actionPrefix, with type "resolution" and no other data.
 * postResolutionChanged posts it on the service's handler.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class ResolutionBroadcastTask implements Runnable {
    final PlayerService service;

    ResolutionBroadcastTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent broadcast = new Intent(service.actionPrefix);
        broadcast.putExtra("type", "resolution");
        service.sendBroadcast(broadcast);
    }
}

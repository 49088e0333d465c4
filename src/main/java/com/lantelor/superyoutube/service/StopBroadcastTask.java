/*
 * Sends a broadcast whose action is actionPrefix, with type "stop" and no other data. postStop
 * posts it on the service's handler.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class StopBroadcastTask implements Runnable {
    final PlayerService service;

    StopBroadcastTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent broadcast = new Intent(service.actionPrefix);
        broadcast.putExtra("type", "stop");
        service.sendBroadcast(broadcast);
    }
}

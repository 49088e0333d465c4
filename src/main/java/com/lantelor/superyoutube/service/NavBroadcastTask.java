/*
 * Sends a broadcast whose action is actionPrefix, with type "nav" and the given tag under "nav".
 * postNavigate posts it on the service's handler.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class NavBroadcastTask implements Runnable {
    final PlayerService service;
    final String nav;

    NavBroadcastTask(PlayerService service, String nav) {
        this.service = service;
        this.nav = nav;
    }

    @Override
    public void run() {
        Intent broadcast = new Intent(service.actionPrefix);
        broadcast.putExtra("type", "nav");
        broadcast.putExtra("nav", nav);
        service.sendBroadcast(broadcast);
    }
}

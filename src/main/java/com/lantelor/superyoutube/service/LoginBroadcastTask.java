/*
 * Sends a broadcast whose action is actionPrefix, with type "login" and no other data. postLogin
 * posts it on the service's handler.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class LoginBroadcastTask implements Runnable {
    final PlayerService service;

    LoginBroadcastTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent broadcast = new Intent(service.actionPrefix);
        broadcast.putExtra("type", "login");
        service.sendBroadcast(broadcast);
    }
}

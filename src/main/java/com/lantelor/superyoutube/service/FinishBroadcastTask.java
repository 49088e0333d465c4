/*
 * Sends one broadcast whose action is actionPrefix, with type "finish" and the isInError flag as a
 * boolean extra. postFinish posts it on the service's handler.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class FinishBroadcastTask implements Runnable {
    final PlayerService service;
    final boolean isInError;

    FinishBroadcastTask(PlayerService service, boolean isInError) {
        this.service = service;
        this.isInError = isInError;
    }

    @Override
    public void run() {
        Intent broadcast = new Intent(service.actionPrefix);
        broadcast.putExtra("type", "finish");
        broadcast.putExtra("isInError", isInError);
        service.sendBroadcast(broadcast);
    }
}

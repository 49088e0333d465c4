/*
 * Sends one broadcast whose action is the service's actionPrefix, with type "error" and the
 * message under "errorMsg". PlayerService.postError posts it on the service's handler.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class ErrorBroadcastTask implements Runnable {
    final PlayerService service;
    final String errorMsg;

    ErrorBroadcastTask(PlayerService service, String errorMsg) {
        this.service = service;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        Intent broadcast = new Intent(service.actionPrefix);
        broadcast.putExtra("type", "error");
        broadcast.putExtra("errorMsg", errorMsg);
        service.sendBroadcast(broadcast);
    }
}

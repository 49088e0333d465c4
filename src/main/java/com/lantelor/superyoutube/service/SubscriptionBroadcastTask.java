/*
 * Sends a broadcast whose action is actionPrefix, with type "subscription" and no other data.
 * postSubscriptionChanged posts it on the service's handler.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class SubscriptionBroadcastTask implements Runnable {
    final PlayerService service;

    SubscriptionBroadcastTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent broadcast = new Intent(service.actionPrefix);
        broadcast.putExtra("type", "subscription");
        service.sendBroadcast(broadcast);
    }
}

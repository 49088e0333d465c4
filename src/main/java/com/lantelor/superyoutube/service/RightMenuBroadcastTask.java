/*
 * When run, broadcasts a "right_menu" event with no other extras on the service's action prefix.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class RightMenuBroadcastTask implements Runnable {

    final PlayerService service;

    RightMenuBroadcastTask(PlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent intent = new Intent(PlayerService.actionPrefix);
        intent.putExtra("type", "right_menu");
        service.sendBroadcast(intent);
    }

}

/*
 * When run, broadcasts a "buffering" event on the service's action prefix, carrying the state it
 * was built with under the "nextState" extra.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class BufferingBroadcastTask implements Runnable {

    final PlayerService service;
    final int state;

    BufferingBroadcastTask(PlayerService service, int state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public void run() {
        Intent intent = new Intent(PlayerService.actionPrefix);
        intent.putExtra("type", "buffering");
        intent.putExtra("nextState", state);
        service.sendBroadcast(intent);
    }

}

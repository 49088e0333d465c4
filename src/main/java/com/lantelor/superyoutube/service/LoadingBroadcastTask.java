/*
 * When run, broadcasts a "loading" event on the service's action prefix, carrying the state it was
 * built with under the "nextState" extra.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class LoadingBroadcastTask implements Runnable {

    final PlayerService service;
    final int state;

    LoadingBroadcastTask(PlayerService service, int state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public void run() {
        Intent intent = new Intent(PlayerService.actionPrefix);
        intent.putExtra("type", "loading");
        intent.putExtra("nextState", state);
        service.sendBroadcast(intent);
    }

}

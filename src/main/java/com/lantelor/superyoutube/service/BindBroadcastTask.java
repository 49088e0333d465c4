/*
 * When run, broadcasts on the service's action prefix with type "bind" and the tag under the
 * "bindTag" extra.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class BindBroadcastTask implements Runnable {

    final PlayerService service;
    final String tag;

    BindBroadcastTask(PlayerService service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    @Override
    public void run() {
        Intent intent = new Intent(PlayerService.actionPrefix);
        intent.putExtra("type", "bind");
        intent.putExtra("bindTag", tag);
        service.sendBroadcast(intent);
    }

}

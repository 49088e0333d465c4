/*
 * Maps notification button broadcasts to playback commands on the service, based on the "type"
 * extra. Play/pause toggles playback, next calls playNext(true), and close stops playback.
 */
package com.lantelor.superyoutube.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NotificationReceiver extends BroadcastReceiver {

    final PlayerService service;

    NotificationReceiver(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("type");
        // Matching uses contains, so any type holding the action suffix matches. The "type" extra
        // must be present.
        if (action.contains(".notification_play_pause")) {
            service.togglePlayback();
        } else if (action.contains(".notification_next")) {
            service.playNext(true);
        } else if (action.contains(".notification_close")) {
            service.stopPlayback();
        }
    }
}

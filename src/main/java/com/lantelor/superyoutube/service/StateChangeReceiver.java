/*
 * Broadcast receiver that, for any intent it is registered for, asks the service to re-check its
 * network state. The intent's contents are not read.
 */
package com.lantelor.superyoutube.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StateChangeReceiver extends BroadcastReceiver {

    final PlayerService service;

    StateChangeReceiver(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.updateNetworkState();
    }
}

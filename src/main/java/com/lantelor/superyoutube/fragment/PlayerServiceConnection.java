/*
 * Links a BasePlayerFragment to PlayerService: on connection it gets the service from the binder
 * under the fragment's tag, marks the fragment bound and runs onPlayerBound; on disconnection it
 * only clears bound.
 */
package com.lantelor.superyoutube.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lantelor.superyoutube.service.PlayerBinder;

class PlayerServiceConnection implements ServiceConnection {

    final BasePlayerFragment owner;

    PlayerServiceConnection(BasePlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        PlayerBinder binder = (PlayerBinder) service;
        owner.playerService = binder.connect(owner.getFragmentTag());
        owner.bound = true;

        owner.onPlayerBound();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.bound = false;
    }

}

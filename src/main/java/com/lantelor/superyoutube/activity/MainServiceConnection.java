/*
 * Service connection for the main screen: on connect it registers with the player binder under the
 * MainActivity label, stores the returned service on the activity and marks it bound; disconnect
 * clears only the bound flag.
 */
package com.lantelor.superyoutube.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lantelor.superyoutube.service.PlayerBinder;

class MainServiceConnection implements ServiceConnection {
	final MainActivity activity;

	MainServiceConnection(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {
		PlayerBinder binder = (PlayerBinder) service;
		activity.playerService = binder.connect("MainActivity");
		activity.serviceBound = true;
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {
		activity.serviceBound = false;
	}
}

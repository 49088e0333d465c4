/*
 * Connection used by PlayerActivity: on connect it stores the service obtained from the binder
 * under the PlayerActivity label, marks it bound, and opens any URL the activity deferred because
 * the service was not yet available.
 */
package com.lantelor.superyoutube.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lantelor.superyoutube.service.PlayerBinder;

class PlayerServiceConnection implements ServiceConnection {
	final PlayerActivity activity;

	PlayerServiceConnection(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {
		PlayerBinder binder = (PlayerBinder) service;
		activity.playerService = binder.connect("PlayerActivity");
		activity.serviceBound = true;
		// pendingLoad is cleared only after the URL is opened, so a null URL leaves it set.
		if (activity.pendingLoad) {
			if (activity.pendingUrl != null) {
				activity.playerService.openUrl(activity.pendingUrl);
				activity.pendingLoad = false;
			}
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {
		activity.serviceBound = false;
	}

}

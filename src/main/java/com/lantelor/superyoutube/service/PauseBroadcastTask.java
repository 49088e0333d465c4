/*
 * Posts, when run, a broadcast through the given service whose "type" extra is "pause".
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class PauseBroadcastTask implements Runnable {
	private final PlayerService service;
	
	PauseBroadcastTask(final PlayerService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		// Broadcasts a "pause" event using the service's action prefix as the action.
		final Intent intent = new Intent(PlayerService.actionPrefix);
		// Play events use the same action, so receivers must read this extra to tell the two
		// apart.
		intent.putExtra("type", "pause");
		this.service.sendBroadcast(intent);
	}
}

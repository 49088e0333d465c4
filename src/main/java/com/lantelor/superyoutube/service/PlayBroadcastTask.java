/*
 * Sends, when run, a broadcast through the given service whose "type" extra is "play".
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class PlayBroadcastTask implements Runnable {
	private final PlayerService service;
	
	PlayBroadcastTask(final PlayerService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		// Broadcasts a "play" event using the service's action prefix as the action.
		final Intent intent = new Intent(PlayerService.actionPrefix);
		// The pause task shares this action, so only this extra distinguishes the two events.
		intent.putExtra("type", "play");
		this.service.sendBroadcast(intent);
	}
}

/*
 * Broadcasts a "seeking" intent under PlayerService.actionPrefix, carrying the seek state given at
 * construction as the "nextState" extra, without touching any service fields.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class SeekingRunnable implements Runnable {
	private final PlayerService service;
	
	private final int nextState;
	
	SeekingRunnable(final PlayerService service, final int nextState) {
		this.service = service;
		this.nextState = nextState;
	}
	
	@Override
	public void run() {
		final Intent intent = new Intent(PlayerService.actionPrefix);
		intent.putExtra("type", "seeking");
		intent.putExtra("nextState", this.nextState);
		this.service.sendBroadcast(intent);
	}
}

/*
 * Records the prepared video's width and height on the service, then broadcasts a "prepared"
 * intent under PlayerService.actionPrefix.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class PreparedRunnable implements Runnable {
	private final PlayerService service;
	
	private final int width;
	
	private final int height;
	
	PreparedRunnable(final PlayerService service, final int width, final int height) {
		this.service = service;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public void run() {
		// The size fields are written before the broadcast, so the service already holds the new
		// size when the intent goes out.
		this.service.videoWidth = this.width;
		this.service.videoHeight = this.height;
		final Intent intent = new Intent(PlayerService.actionPrefix);
		intent.putExtra("type", "prepared");
		this.service.sendBroadcast(intent);
	}
}

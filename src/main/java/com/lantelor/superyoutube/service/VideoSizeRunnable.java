/*
 * Stores a new video width and height on the service and broadcasts a "video_size_change" intent;
 * it differs from PreparedRunnable only in that type extra.
 */
package com.lantelor.superyoutube.service;

import android.content.Intent;

class VideoSizeRunnable implements Runnable {
	private final PlayerService service;
	
	private final int width;
	
	private final int height;
	
	VideoSizeRunnable(final PlayerService service, final int width, final int height) {
		this.service = service;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public void run() {
		this.service.videoWidth = this.width;
		this.service.videoHeight = this.height;
		final Intent intent = new Intent(PlayerService.actionPrefix);
		intent.putExtra("type", "video_size_change");
		this.service.sendBroadcast(intent);
	}
}

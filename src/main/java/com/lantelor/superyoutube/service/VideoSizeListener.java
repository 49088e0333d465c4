/*
 * Passes a MediaPlayer's video size change, with its width and height, to the owning VideoPlayer
 * along with the session id given at construction.
 */
package com.lantelor.superyoutube.service;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	private final VideoPlayer owner;
	private final long sessionId;
	
	VideoSizeListener(final VideoPlayer owner, final long sessionId) {
		this.owner = owner;
		this.sessionId = sessionId;
	}
	
	@Override
	public void onVideoSizeChanged(final MediaPlayer mediaPlayer, final int width, final int height) {
		this.owner.onVideoSizeChanged(mediaPlayer, width, height, this.sessionId);
	}
}

package com.lantelor.superyoutube.service;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	private final VideoPlayer owner;
	private final long sessionId;
	
	CompletionListener(final VideoPlayer owner, final long sessionId) {
		this.owner = owner;
		this.sessionId = sessionId;
	}
	
	/**
	 * Completion is passed to the owner's onCompletion along with this listener's session id.
	 */
	@Override
	public void onCompletion(final MediaPlayer mediaPlayer) {
		this.owner.onCompletion(mediaPlayer, this.sessionId);
	}
}

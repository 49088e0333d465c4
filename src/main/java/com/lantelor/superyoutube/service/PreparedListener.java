/*
 * Forwards a MediaPlayer's prepared event to the owning VideoPlayer, tagging it with the session
 * id fixed when this listener was built.
 */
package com.lantelor.superyoutube.service;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	private final VideoPlayer owner;
	private final long sessionId;
	
	PreparedListener(final VideoPlayer owner, final long sessionId) {
		this.owner = owner;
		this.sessionId = sessionId;
	}
	
	@Override
	public void onPrepared(final MediaPlayer mediaPlayer) {
		this.owner.onPrepared(mediaPlayer, this.sessionId);
	}
}

package com.lantelor.superyoutube.view;

/**
 * Refits the video to the view whenever posted.
 */
class HideControlsRunnable implements Runnable {
	final SuperPlayerView owner;

	HideControlsRunnable(SuperPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.fitVideoSize();
	}
}

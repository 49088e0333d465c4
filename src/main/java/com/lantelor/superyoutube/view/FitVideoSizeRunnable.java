/*
 * Wrapper that lets SuperPlayerView's fitVideoSize be queued as a Runnable.
 */
package com.lantelor.superyoutube.view;

/**
 * Refits the video to the view whenever posted.
 */
class FitVideoSizeRunnable implements Runnable {
	final SuperPlayerView owner;

	FitVideoSizeRunnable(SuperPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.fitVideoSize();
	}
}

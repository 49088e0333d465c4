/*
 * Runnable that runs the owner's idle-controls check and then queues owner.idleControlsHider on
 * the owner's handler.
 */
package com.lantelor.superyoutube.view;

class HideIdleControlsRunnable implements Runnable {
	final SuperPlayerView owner;

	HideIdleControlsRunnable(SuperPlayerView owner) {
		this.owner = owner;
	}

	/**
	 * Checks for idle controls, then schedules owner.idleControlsHider one second later.
	 */
	@Override
	public void run() {
		owner.hideControlsIfIdle();
		// Posted after the check, whatever the check did, so a follow-up run is always queued.
		owner.handler.postDelayed(owner.idleControlsHider, 1000);
	}
}

package com.lantelor.superyoutube.view;

/**
 * Runs on cancel and shows unsubscribed whatever the current channel.
 */
class SubscribeDoneRunnable implements Runnable {

	final SubscribeCallback owner;

	SubscribeDoneRunnable(SubscribeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.showUnsubscribed();
	}
}

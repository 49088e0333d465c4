/*
 * Runnable held by a SubscribeCallback that calls showUnsubscribed on that callback's own owner.
 */
package com.lantelor.superyoutube.view;

/**
 * Runs on cancel and shows unsubscribed whatever the current channel.
 */
class SubscribeCancelRunnable implements Runnable {

	final SubscribeCallback owner;

	SubscribeCancelRunnable(SubscribeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.showUnsubscribed();
	}
}

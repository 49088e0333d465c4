/*
 * Shows the unsubscribed state after an error, whatever channel the button now shows.
 */
package com.lantelor.superyoutube.view;

class SubscribeErrorRunnable implements Runnable {

	final SubscribeCallback owner;

	SubscribeErrorRunnable(SubscribeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.showUnsubscribed();
	}
}

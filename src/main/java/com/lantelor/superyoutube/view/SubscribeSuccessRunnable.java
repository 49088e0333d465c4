/*
 * Shows the subscribed state only while the button still displays the channel the call was for.
 */
package com.lantelor.superyoutube.view;

class SubscribeSuccessRunnable implements Runnable {

	final SubscribeCallback owner;

	SubscribeSuccessRunnable(SubscribeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.channelId.equals(owner.owner.channelId)) {
			owner.owner.showSubscribed();
		}
	}
}

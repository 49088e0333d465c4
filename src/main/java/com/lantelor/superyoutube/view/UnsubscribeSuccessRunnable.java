/*
 * Shows the unsubscribed state only while the button still displays the channel the call was for.
 */
package com.lantelor.superyoutube.view;

class UnsubscribeSuccessRunnable implements Runnable {

	final SubscribeCallback owner;

	UnsubscribeSuccessRunnable(SubscribeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.channelId.equals(owner.owner.channelId)) {
			owner.owner.showUnsubscribed();
		}
	}
}

/*
 * UI-thread step that writes the channel's subscriber count into subscriberCountTemplate. The
 * count is passed as a String, so the template needs a placeholder that accepts one, such as %s.
 */
package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.model.Channel;

class SubscriberCountUpdateRunnable implements Runnable {
	private final Channel channel;
	final SubscriberCountTask task;

	SubscriberCountUpdateRunnable(SubscriberCountTask paramSubscriberCountTask, Channel paramChannel) {
		this.task = paramSubscriberCountTask;
		this.channel = paramChannel;
	}

	public void run() {
		task.fragment.subscriberCount.setText(String.format(
				task.fragment.subscriberCountTemplate, new Object[] { ""
						+ this.channel.subscriberCount }));
	}
}

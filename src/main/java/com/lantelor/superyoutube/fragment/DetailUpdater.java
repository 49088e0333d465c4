/*
 * Runs on the UI thread once DetailLoader has a channel. It writes the subscriber count, video
 * count and description into the ChannelFragment's views, then clears its needsLoad flag.
 */
package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.model.Channel;

class DetailUpdater implements Runnable {
	final Channel detail;
	final DetailLoader loader;

	DetailUpdater(DetailLoader loader, Channel detail) {
		this.loader = loader;
		this.detail = detail;
	}

	@Override
	public void run() {
		// The counts are passed as strings, so the format patterns must use a string conversion
		// such as %s.
		loader.fragment.subscriberCountView.setText(String.format(
				loader.fragment.subscriberFormat, "" + detail.subscriberCount));
		loader.fragment.videoCountView.setText(String
				.format(loader.fragment.videoCountFormat, ""
						+ detail.videoCount));
		loader.fragment.summaryView.setText(detail.description);

		loader.fragment.needsLoad = false;
	}

}

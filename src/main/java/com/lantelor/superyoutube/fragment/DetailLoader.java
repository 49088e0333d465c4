/*
 * Fetches a channel's details for a user id and copies them into the ChannelFragment's fields. It
 * then posts a DetailUpdater to the UI thread so the fragment's views show the new values.
 */
package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Channel;

class DetailLoader implements Runnable {
	private String userId;
	final ChannelFragment fragment;

	public DetailLoader(ChannelFragment fragment, String userId) {
		this.fragment = fragment;
		this.userId = userId;
	}

	@Override
	public void run() {
		// A null id means there is nothing to load, and the fragment keeps its previous values.
		if (userId == null) {
			return;
		}
		// Any exception from the fetch is printed and dropped, so the fragment's fields and views
		// stay unchanged.
		try {
			Channel detail = YouTubeApi.getChannel(userId);
			// ignore results for a channel that is no longer shown
			if (detail != null && userId.equals(fragment.userId)) {
				fragment.summary = detail.description;
				fragment.viewCount = detail.viewCount;
				fragment.videoCount = detail.videoCount;
				fragment.subscriberCount = detail.subscriberCount;
				fragment.avatarUrl = detail.getAvatarUrl();
				fragment.activity.runOnUiThread(new DetailUpdater(this, detail));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

/*
 * Click handler that forwards a tap to the fragment's openChannel, which opens the current video's
 * author.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

class ChannelClickListener implements View.OnClickListener {
	final VideoDetailFragment fragment;

	ChannelClickListener(VideoDetailFragment paramVideoDetailFragment) {
		this.fragment = paramVideoDetailFragment;
	}

	public void onClick(View view) {
		this.fragment.openChannel();
	}
}

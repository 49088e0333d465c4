/*
 * Click handler for a video row's more button. It opens a VideoPopupMenu for the bound video,
 * anchored to the clicked view.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.view.View;

import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.view.VideoPopupMenu;

class VideoMenuClickListener implements
		android.view.View.OnClickListener {
	final BaseItemAdapter adapter;
	final Video video;

	VideoMenuClickListener(BaseItemAdapter adapter, Video video) {
		this.adapter = adapter;
		this.video = video;
	}

	@Override
	public void onClick(View view) {
		// The adapter's context is cast to Activity, so the adapter must have been built with an
		// Activity.
		VideoPopupMenu m = new VideoPopupMenu((Activity) adapter.context,
				adapter.loader.getService(), view, video);
		m.show();
	}
}

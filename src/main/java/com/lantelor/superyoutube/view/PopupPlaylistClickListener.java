package com.lantelor.superyoutube.view;

import android.view.View;

/**
 * The previous button reuses the controller's double-tap action.
 */
class PopupPlaylistClickListener implements View.OnClickListener {
	final SuperPlayerView owner;

	PopupPlaylistClickListener(SuperPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.controller.onDoubleTap();
	}
}

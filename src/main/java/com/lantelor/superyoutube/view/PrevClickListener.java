package com.lantelor.superyoutube.view;

import android.view.View;

/**
 * The previous button reuses the controller's double-tap action.
 */
class PrevClickListener implements View.OnClickListener {
	final SuperPlayerView owner;

	PrevClickListener(SuperPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.controller.onDoubleTap();
	}
}

/*
 * Click handler that passes each press directly to the owner's controller and keeps no state
 * beyond the owner reference.
 */
package com.lantelor.superyoutube.view;

import android.view.View;

/**
 * The popup playlist button shows or hides the popup's playlist through the controller.
 */
class PopupPlaylistClickListener implements View.OnClickListener {
	final SuperPlayerView owner;

	PopupPlaylistClickListener(SuperPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.controller.onPlaylistToggle();
	}
}

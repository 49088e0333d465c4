/*
 * Click handler that passes a close-button press on a SuperPlayerView to the onClose method of
 * that view's controller.
 */
package com.lantelor.superyoutube.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final SuperPlayerView owner;

	CloseClickListener(SuperPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The click is ignored while no controller is set.
		if (owner.controller != null) {
			owner.controller.onClose();
		}
	}
}

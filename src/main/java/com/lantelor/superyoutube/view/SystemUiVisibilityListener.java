/*
 * Shows the controls, with the owner's sticky setting, when system UI becomes visible, and posts a
 * video size update when only navigation is hidden. Other values do nothing.
 */
package com.lantelor.superyoutube.view;

import android.view.View;

class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
	final SuperPlayerView owner;

	SystemUiVisibilityListener(SuperPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
			owner.showControls(true, owner.sticky);
		} else if (visibility == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
			owner.postVideoSizeUpdate();
		}
	}
};

/*
 * Opens the video's popup menu anchored on the tapped view. It then registers a detach callback on
 * the more button, so the menu is dismissed if the button is detached.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

import com.lantelor.superyoutube.view.VideoPopupMenu;

class MoreButtonListener implements View.OnClickListener {
	final VideoDetailFragment fragment;

	MoreButtonListener(VideoDetailFragment paramVideoDetailFragment) {
		this.fragment = paramVideoDetailFragment;
	}

	public void onClick(View view) {
		VideoPopupMenu popMenu = new VideoPopupMenu(
				fragment.activity, fragment.playerService, view,
				fragment.video);
		popMenu.show();
		// This replaces any earlier callback, and the new callback clears itself after dismissing.
		fragment.moreButton.setDetachCallback(new MorePopupDismissListener(
				this, popMenu));
	}
}

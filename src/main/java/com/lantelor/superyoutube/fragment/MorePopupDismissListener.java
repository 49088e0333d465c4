/*
 * Detach callback that dismisses the popup opened by MoreButtonListener. It then unregisters
 * itself from the more button, so one registration fires at most once.
 */
package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.view.DetachCallback;
import com.lantelor.superyoutube.view.VideoPopupMenu;

class MorePopupDismissListener implements DetachCallback {
	final VideoPopupMenu menu;
	final MoreButtonListener listener;

	MorePopupDismissListener(
			MoreButtonListener listener, VideoPopupMenu menu) {
		this.listener = listener;
		this.menu = menu;
	}

	@Override
	public void onDetached() {
		menu.dismiss();
		listener.fragment.moreButton.setDetachCallback(null);
	}
}

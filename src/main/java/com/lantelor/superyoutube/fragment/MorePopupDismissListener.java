package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.view.Refreshable;
import com.lantelor.superyoutube.view.VideoPopupMenu;

class MorePopupDismissListener implements Refreshable {
	final VideoPopupMenu menu;
	final MoreButtonListener listener;

	MorePopupDismissListener(
			MoreButtonListener listener, VideoPopupMenu menu) {
		this.listener = listener;
		this.menu = menu;
	}

	@Override
	public void refresh() {
		menu.dismiss();
		listener.fragment.moreButton.setDetachCallback(null);
	}
}

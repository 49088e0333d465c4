package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.view.DetachCallback;
import com.lantelor.superyoutube.view.VideoPopupMenu;

class MorePopupDismissListener implements DetachCallback {
	final VideoPopupMenu menu;
	final MoreButtonListener listener;

	MorePopupDismissListener(
			MoreButtonListener vdfm, VideoPopupMenu vpm) {
		this.listener = vdfm;
		this.menu = vpm;
	}

	@Override
	public void onDetached() {
		menu.dismiss();
		listener.fragment.moreButton.setDetachCallback(null);
	}
}

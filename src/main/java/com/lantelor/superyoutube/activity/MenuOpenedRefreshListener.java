package com.lantelor.superyoutube.activity;

/**
 * Shows the player overlay when its callback fires.
 */
class MenuOpenedRefreshListener implements com.jeremyfeinstein.slidingmenu.lib.n {

	final PlayerActivity activity;

	MenuOpenedRefreshListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		if (activity.playerFragment != null) {
			activity.playerFragment.setOverlayVisible(true);
		}
	}
}

package com.lantelor.superyoutube.activity;

/**
 * Shows the player overlay when its callback fires.
 */
class SecondaryMenuOpenedListener implements com.jeremyfeinstein.slidingmenu.lib.n {

	final PlayerActivity activity;

	SecondaryMenuOpenedListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		if (activity.playerFragment != null) {
			activity.playerFragment.setOverlayVisible(true);
		}
	}
}

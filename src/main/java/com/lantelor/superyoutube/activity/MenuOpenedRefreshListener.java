package com.lantelor.superyoutube.activity;

/**
 * Locks the player controls when its callback fires.
 */
class MenuOpenedRefreshListener implements com.jeremyfeinstein.slidingmenu.lib.n {

	final PlayerActivity activity;

	MenuOpenedRefreshListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		if (activity.playerFragment != null) {
			activity.playerFragment.setControlsLocked(true);
		}
	}
}

package com.lantelor.superyoutube.activity;

/**
 * Unlocks the player controls when its callback fires.
 */
class MenuClosedListener implements com.jeremyfeinstein.slidingmenu.lib.m {

	final PlayerActivity activity;

	MenuClosedListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		if (activity.playerFragment != null) {
			activity.playerFragment.setControlsLocked(false);
		}
	}

}

/*
 * Holds the PlayerActivity and, when invoked, tells its player fragment to lock the controls. It
 * does nothing while playerFragment is null.
 */
package com.lantelor.superyoutube.activity;

/**
 * Locks the player controls when its callback fires.
 */
class SecondaryMenuOpenedListener implements com.jeremyfeinstein.slidingmenu.lib.n {

	final PlayerActivity activity;

	SecondaryMenuOpenedListener(PlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		if (activity.playerFragment != null) {
			activity.playerFragment.setControlsLocked(true);
		}
	}
}

package com.lantelor.superyoutube.activity;

import com.lantelor.superyoutube.adapter2.AppSettings;

/**
 * Shows the rate dialog only when num is below 12, a multiple of 4 and not rated. For example, 0,
 * 4 and 8 pass; 5 and 12 do not.
 */
class RateDialogCheckTask implements Runnable {

	final MainActivity mainActivity;
	final int num;
	final AppSettings preferences;

	RateDialogCheckTask(MainActivity mainActivity, int num,
			AppSettings preferences) {
		this.mainActivity = mainActivity;
		this.num = num;
		this.preferences = preferences;
	}

	@Override
	public void run() {
		if (num < 12 && num % 4 == 0 && preferences.isBuyRated() == false) {
			mainActivity.runOnUiThread(new ShowRateDialogTask(this));
		}
	}
}

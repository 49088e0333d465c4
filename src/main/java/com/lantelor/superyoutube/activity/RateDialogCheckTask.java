/*
 * Checks the run count and the rated flag, then posts ShowRateDialogTask through runOnUiThread. It
 * passes itself so that task can reach mainActivity.
 */
package com.lantelor.superyoutube.activity;

import com.lantelor.superyoutube.adapter2.AppSettings;

/**
 * Shows the rate dialog only when runCount is below 12, a multiple of 4 and not rated. For example, 0,
 * 4 and 8 pass; 5 and 12 do not.
 */
class RateDialogCheckTask implements Runnable {

	final MainActivity mainActivity;
	final int runCount;
	final AppSettings preferences;

	RateDialogCheckTask(MainActivity mainActivity, int runCount,
			AppSettings preferences) {
		this.mainActivity = mainActivity;
		this.runCount = runCount;
		this.preferences = preferences;
	}

	@Override
	public void run() {
		// Only the check runs here. Building the dialog is left to the UI thread through
		// runOnUiThread.
		if (runCount < 12 && runCount % 4 == 0 && preferences.isBuyRated() == false) {
			mainActivity.runOnUiThread(new ShowRateDialogTask(this));
		}
	}
}

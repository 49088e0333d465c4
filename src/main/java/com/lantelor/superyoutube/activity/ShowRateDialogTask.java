/*
 * Second step of the rate prompt: it builds the dialog with AppRater and stores it on the activity
 * held by the RateDialogCheckTask that posted it.
 */
package com.lantelor.superyoutube.activity;

import com.lantelor.superyoutube.util.AppRater;

/**
 * Runs on the UI thread, where the rate dialog is built and stored as rateDialog.
 */
class ShowRateDialogTask implements Runnable {

	final RateDialogCheckTask task;

	ShowRateDialogTask(RateDialogCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
			task.mainActivity.rateDialog = AppRater.createRateDialog(task.mainActivity);
	}

}

package com.lantelor.superyoutube.activity;

import com.lantelor.superyoutube.util.AppRater;

/**
 * Runs on the UI thread, where the rate dialog is built and stored as quitDialog.
 */
class ShowRateDialogTask implements Runnable {

	final RateDialogCheckTask task;

	ShowRateDialogTask(RateDialogCheckTask task) {
		this.task = task;
	}

	@Override
	public void run() {
			task.mainActivity.quitDialog = AppRater.createRateDialog(task.mainActivity);
	}

}

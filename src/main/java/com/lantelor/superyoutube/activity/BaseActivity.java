/*
 * Sliding-menu activity base that keeps one alert dialog and one progress dialog set by
 * subclasses. On destroy it flags itself destroyed and dismisses whichever dialogs are set, then
 * runs the platform teardown.
 */
package com.lantelor.superyoutube.activity;

import android.app.Dialog;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseActivity extends SlidingFragmentActivity {

	/**
	 * Overwrites any earlier reference without dismissing it, so only the latest dialog is closed
	 * in onDestroy.
	 */
	public void setAlertDialog(Dialog dialog) {
		this.alertDialog = dialog;
	}

	public void setProgressDialog(Dialog progressDialog) {
		this.progressDialog = progressDialog;
	}

	private Dialog progressDialog;

	public boolean isActivityDestroyed() {
		return destroyed;
	}

	public void onDestroy() {
		// Set first so that code checking isActivityDestroyed, such as MainActivity.openItem,
		// stops working on this activity.
		this.destroyed = true;
		if(alertDialog != null) {
			alertDialog.dismiss();
		}
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	private Dialog alertDialog;
	private boolean destroyed = false;
}

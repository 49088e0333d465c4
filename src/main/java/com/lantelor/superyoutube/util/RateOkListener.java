/*
 * Handles the positive Rate button of the rate-only dialog: opens the store listing, which also
 * records the choice, then dismisses the dialog.
 */
package com.lantelor.superyoutube.util;

import android.content.DialogInterface;

import com.lantelor.superyoutube.activity.BaseActivity;

final class RateOkListener implements DialogInterface.OnClickListener{
	
	final BaseActivity activity;
	
	RateOkListener(BaseActivity activity){
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		AppRater.openMarket(activity);
		dialog.dismiss();
	}
}

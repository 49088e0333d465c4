/*
 * Handles the neutral Rate button of the buy-or-rate dialog: opens the store listing, which also
 * records the choice, then dismisses the dialog.
 */
package com.lantelor.superyoutube.util;

import android.content.DialogInterface;

import com.lantelor.superyoutube.activity.BaseActivity;

final class RateNeutralListener implements DialogInterface.OnClickListener{
	
	final BaseActivity activity;
	
	RateNeutralListener(BaseActivity activity){
		this.activity = activity;
	}
	public void onClick(DialogInterface dialog, int which) {
		AppRater.openMarket(activity);
		dialog.dismiss();
	}
}

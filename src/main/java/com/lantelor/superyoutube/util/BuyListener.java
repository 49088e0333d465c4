/*
 * Handles the Buy button of the buy-or-rate dialog: opens the pro-version page, which also records
 * the choice, then dismisses the dialog.
 */
package com.lantelor.superyoutube.util;

import android.content.DialogInterface;

import com.lantelor.superyoutube.activity.BaseActivity;

final class BuyListener implements DialogInterface.OnClickListener{
	
	final BaseActivity activity;
	
	BuyListener(BaseActivity activity){
		this.activity = activity;
	}
	public void onClick(DialogInterface dialog, int which) {
		AppRater.openProVersion(activity);
		dialog.dismiss();
	}
}

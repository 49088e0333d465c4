/*
 * Region picker handler: saves the chosen region, announces it through the package broadcast with
 * type region_change, toggles the sliding menu if present, then closes the dialog.
 */
package com.lantelor.superyoutube.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.util.UiUtils;

class RegionChangeListener implements DialogInterface.OnClickListener {

	final MainActivity mainActivity;
	final String[] values;
	final AppSettings preferences;

	RegionChangeListener(MainActivity mainActivity, String[] values,
			AppSettings preferences) {
		this.mainActivity = mainActivity;
		this.values = values;
		this.preferences = preferences;
	}
	
	@Override
	public void onClick(DialogInterface dlg, int which) {
		// The index of the tapped item picks the value, so values must follow the dialog's item
		// order; an index past the array throws.
		String value = values[which];
		preferences.setRegion(value);
		Intent intent = new Intent(UiUtils.getPackageAction(mainActivity
				.getApplicationContext()));
		intent.putExtra("type", "region_change");
		mainActivity.sendBroadcast(intent);
		if (mainActivity.slidingMenu != null) {
			mainActivity.slidingMenu.toggle(true);
		}
		dlg.dismiss();
	}
}

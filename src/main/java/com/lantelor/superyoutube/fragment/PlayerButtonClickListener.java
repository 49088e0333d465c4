/*
 * Opens the player screen when a button in the quick player fragment is clicked, reaching the
 * application context through the fragment's activity.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Intent;
import android.view.View;

import com.lantelor.superyoutube.activity.PlayerActivity;

class PlayerButtonClickListener implements View.OnClickListener{

	final SimpleQuickPlayerFragment fragment;
	
	PlayerButtonClickListener(SimpleQuickPlayerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.activity.getApplicationContext(), PlayerActivity.class);
		// Android requires this flag here because the activity is started from the application
		// context and not from an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		fragment.activity.getApplicationContext().startActivity(intent);
	}
}

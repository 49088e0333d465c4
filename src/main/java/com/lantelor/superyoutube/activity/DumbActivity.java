/*
 * An activity that shows no content: it applies the saved theme, may send its task to the
 * background for a popup launch, and then finishes at once.
 */
package com.lantelor.superyoutube.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.lantelor.superyoutube.StyleResourceIds;
import com.lantelor.superyoutube.adapter2.AppSettings;

public class DumbActivity extends SlidingFragmentActivity {

	/**
	 * True only for a non-null intent that was not relaunched from recent history and whose
	 * "popup_extra_key" extra equals 1025; a missing extra reads as 0 and fails.
	 */
	private boolean isPopupIntent(Intent intent) {
		if (intent == null) {
			return false;
		}
		final int mask = Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
		return (intent.getFlags() & mask) == 0 &&
						1025 == intent.getIntExtra("popup_extra_key", 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppSettings settings = AppSettings.getInstance(this);
		if(settings.getSuperTheme() == 0) {
			setTheme(StyleResourceIds.Theme_SuperTube_Light);
		} else {
			setTheme(StyleResourceIds.Theme_SuperTube_Dark);
		}
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if(isPopupIntent(intent)) {
			// Passing true moves the whole task back even when this activity is not the task root.
			moveTaskToBack(true);
		}
		// Reached on every path, so the activity never stays in the foreground.
		finish();
	}
}

/*
 * Clears the saved search history when this preference is tapped, then confirms with a short toast
 * on the settings screen.
 */
package com.lantelor.superyoutube.activity;

import android.preference.Preference;
import android.widget.Toast;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.adapter2.AppSettings;

class ClearHistoryClickListener implements Preference.OnPreferenceClickListener {
	final SettingActivity settingActivity;
	final AppSettings preferences;

	ClearHistoryClickListener(SettingActivity settingActivity,
			AppSettings preferences) {
		this.settingActivity = settingActivity;
		this.preferences = preferences;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		preferences.clearSearchHistory();
		Toast.makeText(
				settingActivity,
				StringIds.clear_search_history_success,
				Toast.LENGTH_SHORT).show();
		// Returning false leaves the click to the preference's default handling.
		return false;
	}
}

/*
 * Settings screen built from an XML preference resource, themed light or dark from the saved theme
 * before super.onCreate. Any shared preference change makes the app settings reload, and the
 * clear-history entry gets its own click handler.
 */
package com.lantelor.superyoutube.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.lantelor.superyoutube.StyleResourceIds;
import com.lantelor.superyoutube.XmlIds;
import com.lantelor.superyoutube.adapter2.AppSettings;

public class SettingActivity extends SherlockPreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppSettings preferences = AppSettings.getInstance(this);
		if (preferences.getSuperTheme() == 0) {
			this.setTheme(StyleResourceIds.Theme_Sherlock_Light);
		} else {
			this.setTheme(StyleResourceIds.Theme_Sherlock);
		}

		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		addPreferencesFromResource(XmlIds.setting);
		// Registered on the default shared preferences, the store that a preference screen writes
		// to.
		PreferenceManager.getDefaultSharedPreferences(this)
				.registerOnSharedPreferenceChangeListener(this);

		Preference clearHistoryPreference = findPreference("clear_search_history");
		clearHistoryPreference
				.setOnPreferenceClickListener(new ClearHistoryClickListener(
						this, preferences));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button finishes the screen; every item, including others, is reported as
		// handled.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return true;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
		// Reloads the whole settings object rather than only the changed key, so AppSettings
		// readers see the new values.
		AppSettings.getInstance(this).load();
	}

}

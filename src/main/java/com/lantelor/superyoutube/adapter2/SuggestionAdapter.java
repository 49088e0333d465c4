/*
 * Feeds a one-line dropdown with the search history strings from AppSettings. The constructor
 * copies the current history, and reload refills the list from settings.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.LinkedList;
import java.util.List;

public class SuggestionAdapter extends ArrayAdapter<String> {
	private AppSettings source;

	public SuggestionAdapter(Activity activity, AppSettings settings) {
		super(activity, android.R.layout.simple_dropdown_item_1line, new LinkedList<String>(settings.getSearchHistory()));
		source = settings;
	}

	public void reload() {
		// Pausing notification avoids one change event per clear and add. ArrayAdapter's
		// notifyDataSetChanged at the end turns automatic notification back on.
		setNotifyOnChange(false);
		super.clear();
		for (String str : (List<String>) source.getSearchHistory())
			super.add(str);
		notifyDataSetChanged();
	}
}

/*
 * Reruns the search with the result type picked in the type spinner, keeping the text, time and
 * order; performSearch then also updates which filter spinners are shown.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.actionbarsherlock.internal.widget.IcsAdapterView.OnItemSelectedListener;

class SearchTypeSelectedListener implements OnItemSelectedListener {

	final SearchFragment searchFragment;
	
	SearchTypeSelectedListener(SearchFragment fragment) {
		searchFragment = fragment;
	}
	
	@Override
	public void onItemSelected(IcsAdapterView<?> parent, View v, int position,
			long id) {
		// Skipped until the fragment has a list adapter; the position becomes the new typeIndex.
		if (searchFragment.listAdapter != null) 
			searchFragment.performSearch(searchFragment.listAdapter, searchFragment.getSearchText(), position, searchFragment.orderIndex, searchFragment.timeIndex, true);
	}

	@Override
	public void onNothingSelected(IcsAdapterView<?> parent) {
	}
}

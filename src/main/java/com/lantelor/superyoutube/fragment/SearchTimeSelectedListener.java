/*
 * Reruns the search with the time filter picked in the time spinner, keeping the current text,
 * type and order.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.actionbarsherlock.internal.widget.IcsAdapterView.OnItemSelectedListener;

class SearchTimeSelectedListener implements OnItemSelectedListener {
	
	final SearchFragment searchFragment;
	
	SearchTimeSelectedListener(SearchFragment fragment) {
		searchFragment = fragment;
	}
	
	@Override
	public void onItemSelected(IcsAdapterView<?> parent, View v, int position,
			long id) {
		// Skipped until the fragment has a list adapter; performSearch builds nothing new if the
		// position equals the current timeIndex.
		if (searchFragment.listAdapter != null) 
			searchFragment.performSearch(searchFragment.listAdapter, searchFragment.getSearchText(), searchFragment.typeIndex, searchFragment.orderIndex, position, true);
	}

	@Override
	public void onNothingSelected(IcsAdapterView<?> parent) {
	}
}

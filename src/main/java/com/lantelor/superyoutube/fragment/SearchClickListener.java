/*
 * Submits the search in the owning SearchFragment when the search button beside the text box is
 * clicked.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

class SearchClickListener implements View.OnClickListener {

	final SearchFragment searchFragment;
	
	SearchClickListener(SearchFragment fragment) {
		searchFragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		searchFragment.submitSearch();
	}
}

/*
 * Opens the suggestion list each time the search box is touched.
 */
package com.lantelor.superyoutube.fragment;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {

	final SearchFragment searchFragment;
	
	SearchTouchListener(SearchFragment fragment) {
		searchFragment = fragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		searchFragment.searchText.showDropDown();
		// Returning false leaves the touch to the text view for focus and cursor placement.
		return false;
	}
}

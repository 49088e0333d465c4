/*
 * Submits the search when the keyboard's search action fires.
 */
package com.lantelor.superyoutube.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchFragment searchFragment;
	
	SearchEditorActionListener(SearchFragment fragment) {
		searchFragment = fragment;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			searchFragment.submitSearch();
			handled = true;
		}
		// Returns true only for IME_ACTION_SEARCH, so the text view keeps its default handling of
		// any other action.
		return handled;
	}
}

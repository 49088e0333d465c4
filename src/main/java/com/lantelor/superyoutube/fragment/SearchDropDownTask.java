/*
 * Opens the search box's suggestion list when SearchFragment posts it to the view's handler.
 */
package com.lantelor.superyoutube.fragment;

class SearchDropDownTask implements Runnable{

	final SearchFragment searchFragment;
	
	SearchDropDownTask(SearchFragment fragment) {
		searchFragment = fragment;
	}
	
	@Override
	public void run() {
		searchFragment.searchText.showDropDown();
	}
}

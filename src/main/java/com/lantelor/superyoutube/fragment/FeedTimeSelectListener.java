package com.lantelor.superyoutube.fragment;

import android.view.View;

import com.actionbarsherlock.internal.widget.IcsAdapterView;

/**
 * Applies the picked time range with the current feed type and reloads. Selections made before the
 * adapter exists are ignored.
 */
class FeedTimeSelectListener implements
		IcsAdapterView.OnItemSelectedListener {
	final FeedFragment fragment;
	
	FeedTimeSelectListener(FeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(IcsAdapterView<?> parent, View view,
			int position, long id) {
		if (fragment.listAdapter != null) {
			fragment.applyFilter(fragment.listAdapter, fragment.filterType,
					position, true);
		}
	}

	@Override
	public void onNothingSelected(IcsAdapterView<?> parent) {
	}
}

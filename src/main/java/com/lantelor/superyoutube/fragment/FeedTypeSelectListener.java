package com.lantelor.superyoutube.fragment;

import android.view.View;

import com.actionbarsherlock.internal.widget.IcsAdapterView;

/**
 * Applies the picked feed type with the current time filter and reloads. Selections made before
 * the adapter exists are ignored.
 */
class FeedTypeSelectListener implements
		IcsAdapterView.OnItemSelectedListener {
	final FeedFragment fragment;
	
	FeedTypeSelectListener(FeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(IcsAdapterView<?> parent, View view,
			int position, long id) {
		if (fragment.listAdapter != null) {
			fragment.applyFilter(fragment.listAdapter,
					position, fragment.filterTime, true);
		}
	}

	@Override
	public void onNothingSelected(IcsAdapterView<?> parent) {
	}
}

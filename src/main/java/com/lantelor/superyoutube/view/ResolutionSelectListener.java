/*
 * Spinner selection handler that turns the chosen row into an entry of the player service's
 * resolution list and passes it to selectResolution. onNothingSelected is empty, so clearing the
 * selection changes nothing.
 */
package com.lantelor.superyoutube.view;

import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.internal.widget.IcsAdapterView;

import java.util.List;

class ResolutionSelectListener implements IcsAdapterView.OnItemSelectedListener {
	final SuperPlayerView owner;

	ResolutionSelectListener(SuperPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(IcsAdapterView<?> parentView,
			View selectedItemView, int position, long id) {
		// The cast assumes that every row view of the spinner is a TextView.
		TextView selected = ((TextView) selectedItemView);

		// The "--" entry starts nothing.
		if (!selected.getText().equals("--")) {
			List<String> resolutions = owner.service.getResolutions();
			// The spinner position indexes the resolution list, so both must share one order.
			// Out-of-range positions and null ids are ignored.
			if (resolutions.size() > position) {
				String resolution = resolutions.get(position);
				if (resolution != null) {
					owner.service.selectResolution(resolution);
				}
			}
		}
	}

	@Override
	public void onNothingSelected(IcsAdapterView<?> parentView) {
	}
}

package com.lantelor.superyoutube.view;

import android.app.Activity;
import android.view.View;

import com.actionbarsherlock.internal.widget.IcsAdapterView;

class OrientationSelectListener implements IcsAdapterView.OnItemSelectedListener {
	final SuperPlayerView owner;

	OrientationSelectListener(SuperPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(IcsAdapterView<?> parentView,
			View selectedItemView, int position, long id) {
		// While the flag is set, one selection is swallowed and the flag cleared, so that selection
		// does not change the orientation.
		if (owner.skipNextOrientationSelection) {
			owner.skipNextOrientationSelection = false;
			return;
		}

		// orientationValues must match the spinner's positions. Only a changed value is saved and
		// applied.
		int current = owner.settings.getOrientation();
		int selected = owner.orientationValues.get(position);
		if (current != selected) {
			owner.settings.setOrientation(selected);
			((Activity) owner.context).setRequestedOrientation(selected);
		}
	}

	@Override
	public void onNothingSelected(IcsAdapterView<?> parentView) {
	}
}

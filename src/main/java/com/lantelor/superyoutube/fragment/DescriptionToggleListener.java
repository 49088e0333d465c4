/*
 * Click handler on the title area that toggles the description. If the text is visible it
 * collapses, otherwise it expands, and the arrow image level changes with it.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

class DescriptionToggleListener implements View.OnClickListener {
	final VideoDetailFragment fragment;

	DescriptionToggleListener(
			VideoDetailFragment paramVideoDetailFragment) {
		this.fragment = paramVideoDetailFragment;
	}

	public void onClick(View view) {
		if (fragment.descriptionText.getVisibility() == View.VISIBLE)
			fragment.collapseDescription();
		else
			fragment.expandDescription();
	}
}

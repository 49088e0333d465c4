/*
 * Focus handler for the comment field. It passes the focus state and the field to the fragment's
 * setKeyboardVisible: true when focus is gained, false when it is lost.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

class CommentFocusListener implements View.OnFocusChangeListener {
	final VideoDetailFragment fragment;

	CommentFocusListener(VideoDetailFragment paramVideoDetailFragment) {
		this.fragment = paramVideoDetailFragment;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus)
			fragment.setKeyboardVisible(true, view);
		else
			fragment.setKeyboardVisible(false, view);
	}
}

/*
 * Click handler that forwards a tap to the fragment's showCommentDialog, which does nothing while
 * no video is loaded.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

class AddCommentClickListener implements View.OnClickListener {
	final VideoDetailFragment fragment;

	AddCommentClickListener(VideoDetailFragment paramVideoDetailFragment) {
		this.fragment = paramVideoDetailFragment;
	}

	public void onClick(View view) {
		fragment.showCommentDialog();
	}
}

/*
 * Cancel button handler for the comment dialog. It stores the typed text as pendingComment before
 * closing, so reopening the dialog restores the draft, just as a back or outside cancel does.
 */
package com.lantelor.superyoutube.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

class NegativeCommentListener implements DialogInterface.OnClickListener {
	final VideoDetailFragment fragment;
	final EditText editText;

	NegativeCommentListener(VideoDetailFragment paramVideoDetailFragment,
			EditText paramEditText) {
		this.fragment = paramVideoDetailFragment;
		this.editText = paramEditText;
	}

	public void onClick(DialogInterface dialog, int which) {
		fragment.pendingComment = editText.getText().toString();
		dialog.dismiss();
	}
}

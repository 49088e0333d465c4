/*
 * Dialog cancel handler that copies the typed text into the fragment's pendingComment, so the next
 * comment dialog opens with that draft restored.
 */
package com.lantelor.superyoutube.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

class CommentCancelListener implements DialogInterface.OnCancelListener {
	final VideoDetailFragment fragment;
	final EditText editText;

	CommentCancelListener(VideoDetailFragment paramVideoDetailFragment,
			EditText paramEditText) {
		this.fragment = paramVideoDetailFragment;
		this.editText = paramEditText;
	}

	public void onCancel(DialogInterface dialog) {
		fragment.pendingComment = editText.getText().toString();
	}
}

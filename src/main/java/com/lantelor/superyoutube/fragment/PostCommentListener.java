/*
 * Post button handler. It builds a CommentPostTask from the typed text and the fragment's current
 * videoId, starts it through the playlist manager's refresh, and then closes the dialog.
 */
package com.lantelor.superyoutube.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

class PostCommentListener implements DialogInterface.OnClickListener {
	final EditText editText;
	final VideoDetailFragment fragment;

	PostCommentListener(VideoDetailFragment paramVideoDetailFragment,
			EditText paramEditText) {
		this.fragment = paramVideoDetailFragment;
		this.editText = paramEditText;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The video id is fixed here, so the comment goes to the video shown when Post was tapped.
		CommentPostTask cpt = new CommentPostTask(fragment, editText.getText().toString(),fragment.videoId);
		fragment.playerService.getPlaylistManager().refresh(true, cpt);
		dialog.dismiss();
	}
}

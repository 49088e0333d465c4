package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.model.Comment;

/**
 * Runs on the UI thread with the comment returned by the API.
 */
class CommentAddRunnable implements Runnable {
	final Comment info;
	final CommentPostTask task;

	CommentAddRunnable(CommentPostTask paramCommentPostTask,
			Comment comment) {
		this.task = paramCommentPostTask;
		this.info = comment;
	}

	public void run() {
		// Only add the comment if the same video is still shown; the posting spinner goes either way.
		if (task.videoId.equals(task.fragment.videoId)) {
			task.fragment.listAdapter.addItem(new ListItem(7, info));
		}
		task.hideLoading();
	}
}

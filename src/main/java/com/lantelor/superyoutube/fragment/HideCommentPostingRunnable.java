/*
 * UI-thread step that empties commentLoadingContainer, removing the spinner that
 * ShowCommentPostingRunnable added.
 */
package com.lantelor.superyoutube.fragment;

class HideCommentPostingRunnable implements Runnable {
	final CommentPostTask task;

	HideCommentPostingRunnable(CommentPostTask paramCommentPostTask) {
		this.task = paramCommentPostTask;
	}

	public void run() {
		task.fragment.commentLoadingContainer.removeAllViews();
	}
}

/*
 * UI-thread step that shows an indeterminate spinner in commentLoadingContainer. The container is
 * cleared first, so it ends up holding exactly one spinner.
 */
package com.lantelor.superyoutube.fragment;

import android.widget.ProgressBar;

class ShowCommentPostingRunnable implements Runnable {
	final CommentPostTask task;

	ShowCommentPostingRunnable(CommentPostTask paramCommentPostTask) {
		this.task = paramCommentPostTask;
	}

	public void run() {
		task.fragment.commentLoadingContainer.removeAllViews();
		ProgressBar progressBar = new ProgressBar(task.fragment.activity);
		progressBar.setIndeterminate(true);
		task.fragment.commentLoadingContainer.addView(progressBar);
	}
}

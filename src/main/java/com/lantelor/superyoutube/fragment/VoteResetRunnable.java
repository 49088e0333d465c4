/*
 * UI-thread step after a cancelled or failed vote. It unselects both vote buttons and empties
 * ratingContainer.
 */
package com.lantelor.superyoutube.fragment;

class VoteResetRunnable implements Runnable {
	private final VoteTask task;

	VoteResetRunnable(VoteTask paramVoteTask) {
		this.task = paramVoteTask;
	}

	public void run() {
		task.fragment.likeButton.setSelected(false);
		task.fragment.dislikeButton.setSelected(false);
		task.fragment.ratingContainer.removeAllViews();
	}
}

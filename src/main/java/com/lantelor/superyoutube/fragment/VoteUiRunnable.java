/*
 * UI-thread step after a successful vote. It acts only if the fragment still shows the voted video
 * id with a non-null video.
 */
package com.lantelor.superyoutube.fragment;

class VoteUiRunnable implements Runnable {
	private final VoteTask task;

	VoteUiRunnable(VoteTask vt) {
		this.task = vt;
	}

	public void run() {
		if ((task.videoId != null)
				&& (task.videoId.equals(task.fragment.videoId))) {
			if (task.fragment.video == null) {
				return;
			}
			task.fragment.hideRatingProgress();
			// The chosen side's count method gets delta 1 and the other side's gets 0.
			if (task.like) {
				task.fragment.likeText.setText(task.fragment.video
						.likeCountWithDelta(1));
				task.fragment.dislikeText.setText(task.fragment.video
						.dislikeCountWithDelta(0));
			} else {
				task.fragment.likeText.setText(task.fragment.video
						.likeCountWithDelta(0));
				task.fragment.dislikeText.setText(task.fragment.video
						.dislikeCountWithDelta(1));
			}
		}
	}
}

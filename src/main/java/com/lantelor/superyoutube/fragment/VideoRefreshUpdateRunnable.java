/*
 * UI-thread step that redraws the header from the task's Video object, which the refresh has
 * already updated.
 */
package com.lantelor.superyoutube.fragment;

class VideoRefreshUpdateRunnable implements Runnable {
	final VideoRefreshTask task;

	VideoRefreshUpdateRunnable(VideoRefreshTask paramVideoRefreshTask) {
		this.task = paramVideoRefreshTask;
	}

	public void run() {
		task.fragment.showVideo(task.video);
	}
}

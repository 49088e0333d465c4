/*
 * Callback given to the playlist manager's refresh for a like or dislike. On success it sends the
 * rating with the token and queues VoteUiRunnable to update the counts. Cancel and error reset the
 * buttons through VoteResetRunnable, and onError lets CallbackAdapter handle the error first.
 * onRequireLogin posts VoteStartRunnable to the UI thread.
 */
package com.lantelor.superyoutube.fragment;

import android.app.Activity;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.service.CallbackAdapter;

class VoteTask extends CallbackAdapter {
	final VideoDetailFragment fragment;

	String videoId;
	boolean like;

	public VoteTask(VideoDetailFragment paramVideoDetailFragment, String paramVideoId, boolean paramLike) {
		this.fragment = paramVideoDetailFragment;
		this.videoId = paramVideoId;
		this.like = paramLike;
	}

	@Override
	public Activity getActivity() {
		return this.fragment.activity;
	}

	@Override
	public void onCancel() {
		clearVoteState();
	}

	@Override
	public void onRequireLogin() {
		fragment.activity.runOnUiThread(new VoteStartRunnable(this));
	}

	@Override
	public void onError(Exception ex) {
		super.onError(ex);
		clearVoteState();
	}

	@Override
	public void onSuccess(String token) {
		YouTubeApi.rateVideo(this.videoId, this.like, token);
		fragment.activity.runOnUiThread(new VoteUiRunnable(this));
	}

	private void clearVoteState() {
		fragment.activity.runOnUiThread(new VoteResetRunnable(this));
	}
}

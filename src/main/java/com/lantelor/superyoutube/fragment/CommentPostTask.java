/*
 * Callback given to the playlist manager's refresh when a comment is sent. On success it receives
 * a token, shows the spinner, posts the comment through YouTubeApi, and queues CommentAddRunnable
 * to append it and hide the spinner. Cancel and error hide the spinner too, and all view work goes
 * through runOnUiThread.
 */
package com.lantelor.superyoutube.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Comment;
import com.lantelor.superyoutube.service.CallbackAdapter;

class CommentPostTask extends CallbackAdapter {
	final VideoDetailFragment fragment;
	private String comment;
	/**
	 * Captured at creation, so CommentAddRunnable can skip the add when the fragment has moved to
	 * another video.
	 */
	String videoId;

	public CommentPostTask(VideoDetailFragment paramVideoDetailFragment, String comment, String videoId) {
		this.fragment = paramVideoDetailFragment;
		this.comment = comment;
		this.videoId = videoId;
	}

	@Override
	public Activity getActivity() {
		return this.fragment.activity;
	}

	@Override
	public void onCancel() {
		// Keep the text so the dialog can offer it again
		fragment.pendingComment = comment;
		hideLoading();
	}

	@Override
	public void onError(Exception ex) {
		// The error's message is shown as a short toast before the spinner is removed.
		Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
		hideLoading();
	}

	@Override
	public void onSuccess(String token) {
		showLoading();
		Comment newComment = YouTubeApi.postComment(comment, videoId, token);
		fragment.activity.runOnUiThread(new CommentAddRunnable(this,newComment));
	}

	private void showLoading() {
		getActivity().runOnUiThread(new ShowCommentPostingRunnable(this));
	}

	final void hideLoading() {
		getActivity().runOnUiThread(new HideCommentPostingRunnable(this));
	}
}

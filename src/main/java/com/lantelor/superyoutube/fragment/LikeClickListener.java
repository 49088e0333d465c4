/*
 * Like button handler. It calls the playlist manager's refresh with a VoteTask whose like flag is
 * true, for the video bound when the listener was created.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

import com.lantelor.superyoutube.model.Video;

class LikeClickListener implements View.OnClickListener {
	final Video video;
	final VideoDetailFragment fragment;

	LikeClickListener(VideoDetailFragment paramVideoDetailFragment, Video paramVideo) {
		this.fragment = paramVideoDetailFragment;
		this.video = paramVideo;
	}

	public void onClick(View view) {
		fragment.playerService.getPlaylistManager().refresh(true, new VoteTask(fragment, this.video.videoId, true));
	}
}

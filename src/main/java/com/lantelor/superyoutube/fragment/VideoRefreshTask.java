/*
 * Background job that reloads a video's details from YouTubeApi and copies title, description,
 * duration, thumbnails and rating into the existing Video object. It stamps the object and hands
 * it to the player service. The rating spinner is shown during the fetch and hidden in finally, on
 * success or failure alike.
 */
package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Video;

class VideoRefreshTask implements Runnable {
	final VideoDetailFragment fragment;
	Video video;

	public VideoRefreshTask(VideoDetailFragment vdf, Video paramVideo) {
		this.fragment = vdf;
		this.video = paramVideo;
	}

	public void run() {
		// Reload details when never loaded or older than one hour
		if (video != null
				&& ((!video.starred)
						|| (System.currentTimeMillis() - this.video.updateTime >= 3600000L))) {
			fragment.showRatingProgress();
			try {
				Video localVideo = YouTubeApi.getVideo(video.videoId);
				video.title = localVideo.title;
				video.description = localVideo.description;
				video.duration = localVideo.duration;
				video.thumbnails = localVideo.thumbnails;
				video.rating = localVideo.rating;
				video.updateTime = System.currentTimeMillis();
				video.starred = true;
				// The service gets the updated object even when the fragment has moved on.
				fragment.playerService.updateVideo(video);
				// A null fragment video or a different id skips the header redraw.
				if ((fragment.video != null)
						&& (localVideo.videoId
								.equals(fragment.video.videoId))) {
					fragment.activity
							.runOnUiThread(new VideoRefreshUpdateRunnable(this));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				return;
			} finally {
				fragment.hideRatingProgress();
			}
			return;
		}
	}
}

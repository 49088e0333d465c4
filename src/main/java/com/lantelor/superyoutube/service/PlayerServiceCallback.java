package com.lantelor.superyoutube.service;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.lantelor.superyoutube.model.Video;

import java.util.List;

/**
 * Turns player events into updates of the service's fields, its notification and its posted
 * messages.
 */
class PlayerServiceCallback implements PlayerCallback {
	private final PlayerService service;
	
	PlayerServiceCallback(final PlayerService service) {
		this.service = service;
	}
	
	@Override
	public void onPlaybackStarted() {
		// A successful start clears the consecutive-error count used by onPlayerError.
		this.service.errorCount = 0;
		PlayerService.callShowNotification(this.service, this.service.playbackController.getCurrentVideo(), 4);
		this.service.postPlaybackStart();
	}
	
	@Override
	public void onLoadingStateChanged(final int nextState) {
		this.service.acquireWifiLock();
		PlayerService.callShowNotification(this.service, this.service.playbackController.getCurrentVideo(), 1);
		this.service.postLoading(nextState);
	}
	
	@Override
	public void onPrepared(final int width, final int height) {
		this.service.postPrepared(width, height);
	}
	
	@Override
	public void onThumbnailLoaded(final Bitmap thumbnail) {
		this.service.notificationIcon = thumbnail;
		PlayerService.callShowNotification(this.service, this.service.playbackController.getCurrentVideo(), 4);
	}
	
	@Override
	public void onVideoLoaded(final Video video) {
		// A null video is ignored and nothing starts playing.
		if(video != null) {
			this.service.play(video, true);
		}
	}
	
	@Override
	public void onResolvingStreams(final String videoId) {
		this.service.notificationIcon = null;
	}
	
	@Override
	public void onStreamsLoaded(final List resolutions, final String selectedResolution) {
		this.service.resolutions = resolutions;
		this.service.selectedResolution = selectedResolution;
		this.service.postResolutionChanged();
	}
	
	@Override
	public void onPlaybackCompleted(final boolean inError) {
		PlayerService.callShowNotification(this.service, this.service.playbackController.getCurrentVideo(), 8);
		this.service.postFinish(inError);
		
		// Stops and moves on unless inError is false and repeat mode is 3; in that one
		// case the current video restarts in place.
		if((inError) || (this.service.settings.getRepeatMode() != 3)) {
			this.service.playbackController.stop(false);
			this.service.releaseWifiLock();
			
			// Without a playlist, playback just stops here.
			if(this.service.currentPlaylist != null) {
				final Video video = this.service.playbackController.getCurrentVideo();
				final List videos = this.service.currentPlaylist.getVideos();
				
				// Repeat mode 1 advances unless the current video is the last in the playlist. With
				// 5 videos, index 4 stops there. An empty list gives -1 == -1 and does not
				// advance. Repeat mode 3 replays the same video, 2 and 4 always advance, and any
				// other value does nothing.
				if(this.service.repeatMode == 1) {
					if(videos.indexOf(video) != (videos.size() - 1)) {
						this.service.playNext(false);
					}
				} else if(this.service.repeatMode == 3) {
					this.service.play(video, false);
				} else if(this.service.repeatMode == 2) {
					this.service.playNext(false);
				} else if(this.service.repeatMode == 4) {
					this.service.playNext(false);
				}
			}
		} else {
			this.service.playbackController.restart();
		}
	}
	
	@Override
	public boolean onPlayerError(final int mode, final String errorMessage) {
		// errorCount counts consecutive playback errors. onPlaybackStarted resets it to 0.
		this.service.errorCount++;
		this.service.errorMessage = errorMessage;
		Toast.makeText(this.service, errorMessage, Toast.LENGTH_SHORT).show();
		PlayerService.callShowNotification(this.service, this.service.playbackController.getCurrentVideo(), 7);
		this.service.postError(errorMessage);
		
		// The first 5 consecutive errors skip to the next video. The 6th, with errorCount at 6,
		// stops instead.
		if(this.service.errorCount <= 5) {
			this.service.playNext(false);
		} else {
			this.service.stopPlayback();
		}
		
		// Always reports the event as handled.
		return true;
	}
	
	@Override
	public void onStopped() {
		this.service.releaseWifiLock();
		this.service.stopNotification();
		this.service.postStop();
	}
	
	@Override
	public void onBufferingStateChanged(final int nextState) {
		this.service.postBuffering(nextState);
	}
	
	@Override
	public void onVideoSizeChanged(final int width, final int height) {
		this.service.postVideoSizeChanged(width, height);
	}
	
	@Override
	public void onPaused() {
		PlayerService.callShowNotification(this.service, this.service.playbackController.getCurrentVideo(), 5);
		this.service.postPlaybackPause();
	}
	
	@Override
	public void onSeekStateChanged(final int nextState) {
		this.service.postSeeking(nextState);
	}
}

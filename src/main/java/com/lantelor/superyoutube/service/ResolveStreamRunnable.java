package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.LayoutDefaults;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.error.ErrorResponseException;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.model.VideoStream;

/**
 * ResolveStreamRunnable  executes in response to openVideo().
 */
class ResolveStreamRunnable implements Runnable {

    final VideoPlayer player;
    final long session;
    final Video video;

    ResolveStreamRunnable(VideoPlayer player, long session, Video video) {
        this.player = player;
        this.session = session;
        this.video = video;
    }

    @Override
    public void run() {
        // Skips work for a session that was replaced while this waited in the queue.
        if (this.session != this.player.sessionToken) {
            // the player has switched to another video
            return;
        }
        try {
            // With LayoutDefaults.useTestMedia a fixed URL is played and streams stay null, so no
            // stream list is reported and openStream() returns early.
            if (LayoutDefaults.useTestMedia) {
                // just load and play a static video
                this.player.prepareLater("http://media.example/test.mp4", this.session);
            } else {
                this.player.callback.onResolvingStreams(video.videoId);
                // get available streams
                this.player.streams = YouTubeApi.getVideoInfo(video.videoId);
                // select a stream
                final VideoStream selectedStream = this.player.resolveStream(video.videoId,
                        this.player.streams);
                // A missing stream becomes an exception, so the catch below sets ERROR and reports
                // the no_video_found message. streams is assigned from this thread without the
                // lock, and resolveStream() reads urlCache under the lock. prepareLater() hands
                // the URL to the main thread with this session.
                if (selectedStream == null) {
                    throw new ErrorResponseException(
                            this.player.resources
                                    .getString(StringIds.no_video_found));
                }
                // prepare player
                this.player.prepareLater(selectedStream.getSignedUrl(), this.session);
                // notify controller of loaded streams
                this.player.callback.onStreamsLoaded(
                        this.player.listResolutions(this.player.streams),
                        selectedStream.getResolution());
            }
        } catch (Exception ex) {
            // fail to load video info
            if (this.session != this.player.sessionToken) {
                // the player has switched to another video
                return;
            }
            // The session is checked again first, because the fetch may outlast it. This runs on
            // the player thread.
            this.player.state = VideoPlayer.ERROR;
            this.player.callback.onPlayerError(-1, ex.getMessage());
        }
    }

}

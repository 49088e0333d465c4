package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Video;

/**
 * LoadVideoRunnable  executes in response to openUrl().
 */
class LoadVideoRunnable implements Runnable {

    final VideoPlayer player;
    final long session;
    final String url;

    LoadVideoRunnable(VideoPlayer player, long session, String url) {
        this.player = player;
        this.session = session;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // Checked before the network call, to skip work for an abandoned session.
            if (this.session != this.player.sessionToken) {
                // the player has switched to another video
                return;
            }
            // Blocking fetch on the player thread.
            final Video video = YouTubeApi.getVideoByUrl(this.url);
            // Delivered on the main thread, where the session is checked again.
            this.player.mainHandler.post(new DeliverVideoRunnable(this, video));
        } catch (Exception ex) {
            // Checked again because the session may have changed during the fetch.
            if (this.session != this.player.sessionToken) {
                // the player has switched to another video
                return;
            }
            // fail to load the video
            this.player.state = VideoPlayer.ERROR;
            // The state and the error callback are set from the player thread.
            this.player.callback.onPlayerError(-1, ex.getMessage());
        }
    }

}

package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.model.Video;

/**
 * DeliverVideoRunnable  executes in response to LoadVideoRunnable.
 */
class DeliverVideoRunnable implements Runnable {

    final LoadVideoRunnable task;
    final Video video;

    DeliverVideoRunnable(LoadVideoRunnable task, Video video) {
        this.task = task;
        this.video = video;
    }

    @Override
    public void run() {
        // openVideo(), openUrl() or stop() may have run after this was posted.
        if (this.task.session != this.task.player.sessionToken) {
            // the player has switched to another video
            return;
        }
        // Only hands the video to the callback. Nothing is loaded here.
        this.task.player.callback.onVideoLoaded(video);
    }

}

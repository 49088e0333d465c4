/*
 * Job run on the player service's handler. It fetches the video author's channel through
 * YouTubeApi and posts a SubscriberCountUpdateRunnable with that channel to the UI thread. No
 * update is posted when no channel is returned.
 */
package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.Video;

class SubscriberCountTask implements Runnable {
    final VideoDetailFragment fragment;
    private Video video;

    public SubscriberCountTask(VideoDetailFragment vdf, Video video) {
        fragment  = vdf;
        this.video = video;
    }

    public void run() {
        // A null video makes run return at once.
        if (video != null)
            try {
                Channel localChannel = YouTubeApi
                        .getChannel(this.video.authorId);
                // Skip the update if another video is shown by now
                if ((localChannel == null)
                        || (!video.videoId
                                .equals(fragment.video.videoId)))
                    return;
                fragment.activity
                        .runOnUiThread(new SubscriberCountUpdateRunnable(this,
                                localChannel));
                return;
            } catch (Exception localException) {
                // Any failure is only printed, and the count text keeps its previous value.
                localException.printStackTrace();
            }
    }
}

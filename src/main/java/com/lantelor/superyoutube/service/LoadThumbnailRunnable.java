/*
 * Runs on the player thread and loads the video's default-quality thumbnail through the image
 * cache. It then posts the bitmap to the main handler, where DeliverThumbnailRunnable passes it to
 * the callback.
 */
package com.lantelor.superyoutube.service;

import android.graphics.Bitmap;

import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

/**
 * LoadThumbnailRunnable  executes in response to openVideo().
 */
class LoadThumbnailRunnable implements Runnable {

    final VideoPlayer player;
    final long session;
    final Video video;

    LoadThumbnailRunnable(VideoPlayer player, long session, Video video) {
        this.player = player;
        this.session = session;
        this.video = video;
    }

    @Override
    public void run() {
        // Checking before the image load skips the work for a video that a newer session has
        // already replaced.
        if (this.session != this.player.sessionToken) {
            // the player has switched to another video
            return;
        }
        // load a thumbnail of the video
        final Thumbnail item = this.video.getThumbnail(Thumbnail.QUALITY_DEFAULT);
        // A video with no default-quality thumbnail produces no callback at all.
        if (item != null) {
            Bitmap thumbnail = UiUtils.loadCachedImage(this.player.context,
                    item.url);
            // Delivery checks the session again on the main thread, because the video may change
            // while the image loads.
            this.player.mainHandler.post(new DeliverThumbnailRunnable(this,
                    thumbnail));
        }
    }

}

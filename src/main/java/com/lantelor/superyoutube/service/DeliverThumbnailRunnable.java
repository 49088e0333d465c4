package com.lantelor.superyoutube.service;

import android.graphics.Bitmap;

/**
 * DeliverThumbnailRunnable  executes in response to LoadThumbnailRunnable.
 */
class DeliverThumbnailRunnable implements Runnable {

    final LoadThumbnailRunnable task;
    final Bitmap bitmap;

    DeliverThumbnailRunnable(LoadThumbnailRunnable task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The session may have changed while the image was loading.
        if (this.task.session != this.task.player.sessionToken) {
            // the player has switched to another video
            return;
        }
        this.task.player.callback.onThumbnailLoaded(this.bitmap);
    }

}

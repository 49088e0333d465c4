/*
 * Attaches a surface to a MediaPlayer only if the surface has become valid. attachDisplayLater()
 * posts it 300 ms after updateDisplay() found the surface invalid. An invalid surface or a thrown
 * error is not retried again.
 */
package com.lantelor.superyoutube.service;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

class SurfaceAttachRunnable implements Runnable {

    final VideoPlayer player;
    final SurfaceHolder holder;
    final MediaPlayer mediaPlayer;


    SurfaceAttachRunnable(VideoPlayer player, SurfaceHolder holder, MediaPlayer mediaPlayer) {
        this.player = player;
        this.holder = holder;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
        try {
            if (this.holder.getSurface().isValid()) {
                this.mediaPlayer.setDisplay(this.holder);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

}

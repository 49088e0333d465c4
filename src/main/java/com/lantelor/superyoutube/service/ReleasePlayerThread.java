/*
 * Stops and then releases a MediaPlayer on its own thread, off the caller's thread, after zeroing
 * the player's buffer percentage. Each call is in its own try block, so an exception from stop()
 * is printed and release() still runs.
 */
package com.lantelor.superyoutube.service;

import android.media.MediaPlayer;

class ReleasePlayerThread extends Thread {

    final VideoPlayer player;
    final MediaPlayer mediaPlayer;

    ReleasePlayerThread(VideoPlayer player, MediaPlayer mediaPlayer) {
        super();
        this.player = player;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
        this.player.bufferPercent = 0;
        try {
            this.mediaPlayer.stop();
        } catch (Exception ex) {
            // release the player even if stopping it fails
            ex.printStackTrace();
        }
        try {
            this.mediaPlayer.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}

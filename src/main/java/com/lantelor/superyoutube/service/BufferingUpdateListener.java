/*
 * Copies each buffering percentage the MediaPlayer reports into the player's bufferPercent field,
 * which getBufferPercent() returns.
 */
package com.lantelor.superyoutube.service;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    final VideoPlayer player;

    BufferingUpdateListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        this.player.bufferPercent = percent;
    }

}

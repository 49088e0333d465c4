package com.lantelor.superyoutube.service;

import android.media.MediaPlayer;

/**
 * Routes seek completion to onSeekComplete(), which counts down pending seeks for this session.
 */
class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

    final VideoPlayer player;
    final long session;

    SeekCompleteListener(VideoPlayer player, long session) {
        this.player = player;
        this.session = session;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        this.player.onSeekComplete(mp, this.session);
    }

}

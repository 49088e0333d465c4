/*
 * Forwards MediaPlayer errors to VideoPlayer.onError() with the session this listener was
 * registered for, so errors from a replaced player are ignored there.
 */
package com.lantelor.superyoutube.service;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    final VideoPlayer player;
    final long session;

    PlayerErrorListener(VideoPlayer player, long session) {
        this.player = player;
        this.session = session;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return this.player.onError(mp, what, extra, this.session);
    }

}

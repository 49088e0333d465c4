/*
 * Routes the MediaPlayer's buffering start and end info events to VideoPlayer along with this
 * listener's session. Other info codes are left unhandled.
 */
package com.lantelor.superyoutube.service;

import android.media.MediaPlayer;

class PlayerInfoListener implements MediaPlayer.OnInfoListener {

    final VideoPlayer player;
    final long session;

    PlayerInfoListener(VideoPlayer player, long session) {
        this.player = player;
        this.session = session;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        boolean handled = true;
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            this.player.onBufferingStart(mp, this.session);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            this.player.onBufferingEnd(mp, this.session);
        } else {
            // default behavior
            handled = false;
        }
        // Returning false for any other code tells MediaPlayer that the event was not consumed
        // here.
        return handled;
    }

}

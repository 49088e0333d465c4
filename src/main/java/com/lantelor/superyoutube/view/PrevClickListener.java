/*
 * Plays the previous item through the player view's service, then shows the controls with the
 * second flag false.
 */
package com.lantelor.superyoutube.view;

import android.view.View;

class PrevClickListener implements View.OnClickListener {

    final SuperPlayerView playerView;

    PrevClickListener(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        playerView.service.playPrevious();
        playerView.showControls(true, false);
    }

}

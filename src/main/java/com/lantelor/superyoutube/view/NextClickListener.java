/*
 * Click handler for the next button that asks the player view's service to play the next item and
 * then shows the controls again without the sticky flag.
 */
package com.lantelor.superyoutube.view;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final SuperPlayerView playerView;

    NextClickListener(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        // The action goes to the service but only runs while a controller is set.
        if (playerView.controller != null) {
            playerView.service.playNext(true);
            // Reshown non-sticky, unlike the max button click.
            playerView.showControls(true, false);
        }
    }

}

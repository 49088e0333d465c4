/*
 * Click handler for the maximize button: it tells the player view's controller to toggle maximized
 * state, then shows the controls again.
 */
package com.lantelor.superyoutube.view;

import android.view.View;

class MaximizeClickListener implements View.OnClickListener {

    final SuperPlayerView playerView;

    MaximizeClickListener(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        // With no controller, the click does nothing and the controls are not reshown.
        if (playerView.controller != null) {
            // The toggle runs first, so the controls are reshown after the state change.
            playerView.controller.onMaximizeToggle();
            // Keeps the current sticky setting.
            playerView.showControls(true, playerView.sticky);
        }
    }

}

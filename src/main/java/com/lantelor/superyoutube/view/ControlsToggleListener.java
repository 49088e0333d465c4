/*
 * Shows or hides the player's controls on each click, using the controller view's current
 * visibility to decide which.
 */
package com.lantelor.superyoutube.view;

import android.view.View;

class ControlsToggleListener implements View.OnClickListener {

    final SuperPlayerView playerView;

    ControlsToggleListener(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        if (playerView.controllerView.getVisibility() == View.VISIBLE) {
            playerView.hideControls();
        } else {
            // Keeps the player's current sticky setting when the controls are shown again.
            playerView.showControls(true, playerView.sticky);
        }
    }

}

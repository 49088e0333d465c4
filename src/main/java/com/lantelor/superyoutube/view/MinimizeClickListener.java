package com.lantelor.superyoutube.view;

import android.view.View;

/**
 * A click calls controller.onMinimize(); it is ignored while no controller is set.
 */
class MinimizeClickListener implements View.OnClickListener {

    final SuperPlayerView playerView;

    MinimizeClickListener(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View view) {
        if (playerView.controller != null) {
            playerView.controller.onMinimize();
        }
    }
}

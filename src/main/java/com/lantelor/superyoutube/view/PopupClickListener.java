package com.lantelor.superyoutube.view;

import android.view.View;

/**
 * A click calls controller.onPopup(); it is ignored while no controller is set.
 */
class PopupClickListener implements View.OnClickListener {

    final SuperPlayerView playerView;

    PopupClickListener(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View view) {
        if (playerView.controller != null) {
            playerView.controller.onPopup();
        }
    }
}

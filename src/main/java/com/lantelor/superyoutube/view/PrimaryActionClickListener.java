package com.lantelor.superyoutube.view;

import android.view.View;

class PrimaryActionClickListener implements View.OnClickListener {

    final SuperPlayerView playerView;

    PrimaryActionClickListener(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        playerView.service.togglePlayback();
        // Controls are reshown non-sticky, whatever the current sticky setting.
        playerView.showControls(true, false);
    }

}

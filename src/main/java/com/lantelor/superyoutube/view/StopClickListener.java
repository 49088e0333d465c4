/*
 * Click handler that stops playback through the player view's service and shows the controls
 * again, with no controller check.
 */
package com.lantelor.superyoutube.view;

import android.view.View;

class StopClickListener implements View.OnClickListener {

    final SuperPlayerView playerView;

    StopClickListener(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        playerView.service.stopPlayback();
        // Controls are reshown non-sticky, whatever the current sticky setting.
        playerView.showControls(true, false);
    }

}

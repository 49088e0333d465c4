/*
 * Click handler that toggles playback through the player view's service and shows the controls
 * again.
 */
package com.lantelor.superyoutube.view;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

    final SuperPlayerView playerView;

    PlayPauseClickListener(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        // There is no controller check here, unlike in the maximize and next handlers.
        playerView.service.togglePlayback();
        // Controls are reshown non-sticky, whatever the current sticky setting.
        playerView.showControls(true, false);
    }

}

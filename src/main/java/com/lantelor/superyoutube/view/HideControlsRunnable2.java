package com.lantelor.superyoutube.view;

import android.view.View;

class HideControlsRunnable2 implements Runnable {

    final SuperPlayerView playerView;

    HideControlsRunnable2(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the container gives up its layout space.
        playerView.osdContainer.setVisibility(View.GONE);
    }

}

/*
 * Runnable that, when run, hides a SuperPlayerView's osdContainer. It has no other effect and can
 * run more than once.
 */
package com.lantelor.superyoutube.view;

import android.view.View;

class HideOsdRunnable implements Runnable {

    final SuperPlayerView playerView;

    HideOsdRunnable(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the container gives up its layout space.
        playerView.osdContainer.setVisibility(View.GONE);
    }

}

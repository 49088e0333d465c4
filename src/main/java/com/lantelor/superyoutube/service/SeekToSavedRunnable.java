package com.lantelor.superyoutube.service;

/**
 * SeekToSavedRunnable  seeks to the saved start position once
 * the player has been prepared.
 */
class SeekToSavedRunnable implements Runnable {

    final VideoPlayer player;

    SeekToSavedRunnable(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // startPosition is read when this runs, not when it was posted. seekPosition() ignores the
        // call unless the state allows seeking.
        this.player.seekPosition(this.player.startPosition);
    }

}

package com.lantelor.superyoutube.service;

/**
 * position holds the session token passed to prepareLater().
 */
class DelayedPrepareRunnable implements Runnable {

    final VideoPlayer player;
    final String url;
    final long position;

    DelayedPrepareRunnable(VideoPlayer player, String url, long position) {
        this.player = player;
        this.url = url;
        this.position = position;
    }

    @Override
    public void run() {
        // prepareSource() compares that value with sessionToken and drops outdated prepares.
        this.player.prepareSource(this.url, this.position);
    }

}

/*
 * Hands a stream URL and its session token to prepareSource() when run. prepareLater() posts it on
 * the main handler, and prepareSource() ignores it if the session has changed.
 */
package com.lantelor.superyoutube.service;

/**
 * session holds the session token passed to prepareLater().
 */
class DelayedPrepareRunnable implements Runnable {

    final VideoPlayer player;
    final String url;
    final long session;

    DelayedPrepareRunnable(VideoPlayer player, String url, long session) {
        this.player = player;
        this.url = url;
        this.session = session;
    }

    @Override
    public void run() {
        this.player.prepareSource(this.url, this.session);
    }

}

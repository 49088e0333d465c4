package com.lantelor.superyoutube.service;

/**
 * Runs authorize with the given code on a pool thread.
 */
class LoginTask implements Runnable {
    final PlaylistManager manager;
    final String token;
    final PlayerListener callback;

    LoginTask(PlaylistManager manager, String token, PlayerListener callback) {
        this.manager = manager;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.authorize(token, callback);
    }
}

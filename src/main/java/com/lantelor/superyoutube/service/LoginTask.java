/*
 * Runs the code-for-token exchange through manager.authorize on the pool thread that loginWithCode
 * posts it to. authorize reports success or failure to the listener.
 */
package com.lantelor.superyoutube.service;

class LoginTask implements Runnable {
    final PlaylistManager manager;
    final String code;
    final PlayerListener callback;

    LoginTask(PlaylistManager manager, String code, PlayerListener callback) {
        this.manager = manager;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void run() {
        manager.authorize(code, callback);
    }
}

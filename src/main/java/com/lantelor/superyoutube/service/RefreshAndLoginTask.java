/*
 * Runnable that calls the manager's token refresh and then its login start for the stored
 * activity, one after the other on whatever thread runs it.
 */
package com.lantelor.superyoutube.service;

import android.app.Activity;

/**
 * Refreshes the token if it is near expiry, then starts the normal login flow.
 */
class RefreshAndLoginTask implements Runnable {
    final PlaylistManager manager;
    final Activity activity;

    RefreshAndLoginTask(PlaylistManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.refreshToken(false);
        // Called only after refreshToken has returned, so login starts from whatever token state
        // the refresh left.
        manager.startLogin(activity);
    }

}

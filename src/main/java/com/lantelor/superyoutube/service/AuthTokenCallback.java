/*
 * Receives the result of the AccountManager.getAuthToken call made in requestAuthToken. It hands
 * the future, the activity and the listener to an AuthTokenRunnable posted through the manager, so
 * the result is read on a HandlerPool thread.
 */
package com.lantelor.superyoutube.service;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;

class AuthTokenCallback implements AccountManagerCallback<Bundle> {
    final PlaylistManager manager;
    Activity activity;
    PlayerListener callback;

    public AuthTokenCallback(PlaylistManager manager, Activity activity, PlayerListener callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        manager.post(new AuthTokenRunnable(this, future));
    }
}

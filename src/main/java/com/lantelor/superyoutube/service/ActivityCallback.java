/*
 * Listener for a login started from an activity. Any error logs the manager out instead of showing
 * a toast. A login requirement sets the manager to logging in (state 1) and broadcasts the change
 * through the service.
 */
package com.lantelor.superyoutube.service;

import android.app.Activity;

class ActivityCallback extends CallbackAdapter {
    final PlaylistManager manager;
    final Activity activity;

    ActivityCallback(PlaylistManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {

        manager.logout();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onRequireLogin() {
        manager.state = 1;
        manager.service.postLogin();
    }
}

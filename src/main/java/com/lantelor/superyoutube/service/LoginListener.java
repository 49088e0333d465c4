package com.lantelor.superyoutube.service;

import com.lantelor.superyoutube.activity.BaseActivity;

/**
 * Holds the manager, activity and callback used by the web login dialog.
 */
class LoginListener {
    final PlaylistManager service;
    final BaseActivity activity;
    final PlayerListener callback;

    LoginListener(PlaylistManager service, BaseActivity activity, PlayerListener callback) {
        this.service = service;
        this.activity = activity;
        this.callback = callback;

    }
}

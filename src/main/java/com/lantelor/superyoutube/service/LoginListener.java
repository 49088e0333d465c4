package com.lantelor.superyoutube.service;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lantelor.superyoutube.activity.BaseActivity;
import com.lantelor.superyoutube.view.WebLoginListener;

/**
 * Receives the outcome of the web login. Only a denial followed by dismissal logs the service out.
 */
class LoginListener implements WebLoginListener {

    private boolean cancelRequested;
    private PlayerListener callback;
    private BaseActivity activity;
    final PlaylistManager service;

    LoginListener(PlaylistManager service, BaseActivity activity, PlayerListener callback) {
        this.service = service;
        cancelRequested = false;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAccessDenied() {
        // Set before dismissing, so onDismiss sees it if the dismissal triggers it.
        cancelRequested = true;
        service.loginDialog.dismiss();
    }

    @Override
    public void onCodeReceived(String authCode) {
        service.loginWithCode(authCode, callback);
        service.loginDialog.dismiss();
    }

    @Override
    public void onLogout() {
        // The sync manager instance is created before the cookie manager is used, as older
        // platforms require. Clearing all cookies drops the web login session.
        CookieSyncManager.createInstance(service.context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // Unlike the other callbacks, this one tolerates a missing dialog.
        if (service.loginDialog != null) {
            service.loginDialog.loadLoginPage();
        }
    }

    @Override
    public void onDismiss() {
        activity.setProgressDialog(null);
        // A dismissal after a received code keeps the service logged in.
        if (cancelRequested) {
            service.setLoggedOut();
        }
    }

}

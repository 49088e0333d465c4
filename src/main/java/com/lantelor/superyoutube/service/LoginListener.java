/*
 * AccountChoiceListener wires this into the WebLoginDialog kept on the manager. A received code
 * starts loginWithCode and then closes the dialog. A logout from the page clears WebView cookies
 * and reloads the login page in the same dialog.
 */
package com.lantelor.superyoutube.service;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lantelor.superyoutube.activity.BaseActivity;
import com.lantelor.superyoutube.view.WebLoginListener;

/**
 * Receives the outcome of the web login. Only a denial followed by dismissal logs the manager out.
 */
class LoginListener implements WebLoginListener {

    /**
     * Set only by onAccessDenied, and once set it stays true for this listener.
     */
    private boolean cancelRequested;
    private PlayerListener callback;
    private BaseActivity activity;
    final PlaylistManager manager;

    LoginListener(PlaylistManager manager, BaseActivity activity, PlayerListener callback) {
        this.manager = manager;
        cancelRequested = false;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAccessDenied() {
        cancelRequested = true;
        manager.loginDialog.dismiss();
    }

    @Override
    public void onCodeReceived(String authCode) {
        // loginWithCode sets the logging-in state and posts LoginTask before the dismissal, and
        // onDismiss leaves that state alone because cancelRequested is still false.
        manager.loginWithCode(authCode, callback);
        manager.loginDialog.dismiss();
    }

    @Override
    public void onLogout() {
        CookieSyncManager.createInstance(manager.context);
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookie drops every WebView cookie of the app, so the reloaded login page starts
        // without the earlier session.
        cookieManager.removeAllCookie();
        if (manager.loginDialog != null) {
            manager.loginDialog.loadLoginPage();
        }
    }

    @Override
    public void onDismiss() {
        // The progress dialog is cleared on every dismissal, whatever the outcome.
        activity.setProgressDialog(null);
        // A dismissal after a received code keeps the manager logged in.
        if (cancelRequested) {
            manager.setLoggedOut();
        }
    }

}

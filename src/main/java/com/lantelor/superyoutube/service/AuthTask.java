/*
 * Runs one authentication attempt on a pool thread and reports the result to a PlayerListener.
 * With showUi set, it only opens the account picker on the UI thread. Otherwise it reuses a stored
 * token: the first use after sign-in loads the profile, playlists and subscriptions through
 * onSignedIn, and later uses just hand the token back. Without a token, it requests one for the
 * stored device account. If no account is found, it either reopens the picker or reports that
 * login is needed.
 */
package com.lantelor.superyoutube.service;

import android.accounts.Account;
import android.app.Activity;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.error.AuthorizationException;
import com.lantelor.superyoutube.error.ErrorResponseException;

public class AuthTask implements Runnable {
    final PlaylistManager manager;

    boolean showUi;
    boolean retryOnFail;
    PlayerListener callback;

    public AuthTask(PlaylistManager manager, boolean showUi, boolean retryOnFail,
            PlayerListener callback) {
        this.manager = manager;
        this.showUi = showUi;
        this.retryOnFail = retryOnFail;
        this.callback = callback;
    }

    private void performAuth() {
        Activity activity = callback.getActivity();
        if (showUi) {
            activity.runOnUiThread(new AccountPickerTask(this, activity));
        } else if (manager.session.hasAuthToken()) {
            try {
                // A null currentChannel means the profile has not been loaded for this token, so
                // the full sign-in runs. Otherwise the callback receives the token directly.
                if (manager.currentChannel == null) {
                    manager.onSignedIn(manager.session.isWebLogin(),
                            manager.session.getAuthToken(),
                            callback);
                } else {
                    callback.onSuccess(manager.session.getAuthToken());
                }
            } catch (AuthorizationException e) {
                // A rejected token on a web-login session is reported. Otherwise the cached
                // AccountManager token is invalidated and a new one requested.
                if (manager.session.isWebLogin()) {
                    callback.onError(e);
                } else {
                    manager.invalidateAndLogin(activity, callback);
                }
            } catch (Exception e) {
                callback.onError(e);
            }
        } else {
            Account account = manager.session.findAccount(activity);
            if (account != null) {
                manager.requestAuthToken(account, callback.getActivity(), callback);
            } else {
                // PlaylistManager.refresh passes its showUi argument as retryOnFail, so the picker
                // reopens here only when the caller asked for UI.
                if (retryOnFail) {
                    callback.getActivity().runOnUiThread(new RetryAuthTask(this));
                } else {
                    callback.onError(new ErrorResponseException(activity.getResources().getString(
                            StringIds.login_need)));
                }
            }
        }

    }

    @Override
    public void run() {
        try {
            // Any exception that escapes performAuth, including one from a null activity, is sent
            // to callback.onError.
            performAuth();
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}

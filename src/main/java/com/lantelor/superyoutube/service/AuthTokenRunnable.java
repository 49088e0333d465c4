/*
 * Reads the result of an account manager token request and passes the token to the manager's
 * onSignedIn(). On failure it picks a user message from the exception type, and most failures ask
 * for a retry. The manager's shared pendingCount lets only one retry through, posted as an
 * AuthRetryRunnable on the main handler. Otherwise the counter is reset. Unless the manager's
 * state is 2, the manager logs out, shows the message as a toast and reports it to the callback.
 */
package com.lantelor.superyoutube.service;

import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;
import android.widget.Toast;

import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.error.AuthorizationException;
import com.lantelor.superyoutube.error.ErrorResponseException;

import java.io.IOException;

/**
 * Handles the auth token returned by the account manager.
 * Failed requests are retried once.
 */
class AuthTokenRunnable implements Runnable {

    final AuthTokenCallback request;
    final AccountManagerFuture future;

    AuthTokenRunnable(AuthTokenCallback request, AccountManagerFuture future) {
        this.request = request;
        this.future = future;
    }

    @Override
    public void run() {
        Bundle bundle;
        String message;
        // Success and cancellation leave retry false, so they never re-post a request.
        boolean retry = false;
        try {
            bundle = (Bundle) future.getResult();
            String token = bundle.getString(AccountManager.KEY_AUTHTOKEN);
            request.manager.onSignedIn(false, token, request.callback);
            // An empty message marks success, yet the success path still reaches the pendingCount
            // reset and the state check below.
            message = "";
        } catch (OperationCanceledException e) {
            e.printStackTrace();
            message = request.manager.resources
                    .getString(StringIds.authentication_canceled);
        } catch (IOException e) {
            e.printStackTrace();
            message = request.manager.resources
                    .getString(StringIds.network_error);
            retry = true;
        } catch (AuthenticatorException e) {
            e.printStackTrace();
            message = request.manager.resources
                    .getString(StringIds.authentication_error);
            retry = true;
        } catch (AuthorizationException e) {
            e.printStackTrace();
            // An AuthorizationException supplies its own message instead of a string resource.
            message = e.getMessage();
            retry = true;
        } catch (Exception e) {
            e.printStackTrace();
            message = request.manager.resources
                    .getString(StringIds.network_error);
            retry = true;
        }
        if (retry) {
            // Worked example: the first failure raises pendingCount from 0 to 1, and since 1 < 2 a
            // retry is posted and the method returns without resetting. A second failure raises it
            // to 2, so it falls through and reports the error.
            request.manager.pendingCount++;
            if (request.manager.pendingCount < 2) {
                request.manager.mainHandler.post(new AuthRetryRunnable(this));
                return;
            }
        }
        // Resetting here gives the next request its own single retry.
        request.manager.pendingCount = 0;
        if (request.manager.state != 2) {
            request.manager.logout();
            Toast.makeText(request.manager.service, message, Toast.LENGTH_SHORT).show();
            // callback may be null, in which case only the logout and toast happen.
            if (request.callback != null) {
                request.callback.onError(new ErrorResponseException(message));
            }
        }
    }

}

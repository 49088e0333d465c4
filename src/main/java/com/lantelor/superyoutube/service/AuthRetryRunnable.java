/*
 * Retries a failed auth token request by calling getAuthToken again with the parent request's
 * activity and callback.
 */
package com.lantelor.superyoutube.service;

class AuthRetryRunnable implements Runnable {

    final AuthTokenRunnable parent;

    AuthRetryRunnable(AuthTokenRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.request.manager.getAuthToken(parent.request.activity, parent.request.callback);
    }

}

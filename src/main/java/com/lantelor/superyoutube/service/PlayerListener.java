/*
 * Reports an operation's cancel, error, token success or need to log in, and supplies an Activity.
 */
package com.lantelor.superyoutube.service;

import android.app.Activity;

public interface PlayerListener {

    void onCancel();

    void onError(Exception e);

    void onSuccess(String token);

    void onRequireLogin();

    Activity getActivity();
}

/*
 * Reports cancellation of the account picker dialog itself to the listener as onCancel. The
 * manager's state and session are left unchanged.
 */
package com.lantelor.superyoutube.service;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final PlaylistManager manager;
    final PlayerListener callback;

    DialogCancelListener(PlaylistManager manager,
            PlayerListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.onCancel();
    }
}

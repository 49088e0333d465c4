/*
 * Passes cancellation of the web login dialog opened from the account picker to the picker's
 * listener as onCancel.
 */
package com.lantelor.superyoutube.service;

import android.content.DialogInterface;

class ChoiceCancelListener implements DialogInterface.OnCancelListener {
    final AccountChoiceListener parent;

    ChoiceCancelListener(AccountChoiceListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        parent.callback.onCancel();
    }
}

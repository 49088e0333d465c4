/*
 * Handles a tap in the account picker, whose list holds the device accounts followed by two extra
 * entries: web login and add account. A tap on a device account asks the manager for a token for
 * it. Web login opens a WebLoginDialog kept on the manager, and its LoginListener and cancel
 * listener report to the same PlayerListener. Add account starts the system add-account flow,
 * which AddAccountCallback finishes.
 */
package com.lantelor.superyoutube.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.DialogInterface;

import com.lantelor.superyoutube.activity.BaseActivity;
import com.lantelor.superyoutube.view.WebLoginDialog;

import java.util.List;

class AccountChoiceListener implements DialogInterface.OnClickListener {
    final PlaylistManager manager;
    final BaseActivity activity;
    final List<String> names;
    final PlayerListener callback;
    final List<Account> accounts;

    AccountChoiceListener(PlaylistManager manager, BaseActivity activity, List<String> names,
            PlayerListener callback, List<Account> accounts) {
        this.manager = manager;
        this.activity = activity;
        this.names = names;
        this.callback = callback;
        this.accounts = accounts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity's record of the picker is cleared before the dialog is dismissed.
        activity.setAlertDialog(null);
        dialog.dismiss();
        // With two device accounts, names has four entries: index 2 is web login, index 3 is add
        // account, and indices 0 and 1 map one to one into accounts.
        if (which == names.size() - 2) {
            // web login
            manager.loginDialog = new WebLoginDialog(activity);
            manager.loginDialog.setListener(new LoginListener(manager, activity, callback));
            manager.loginDialog.setOnCancelListener(new ChoiceCancelListener(this));
            manager.loginDialog.show();
            // The login dialog is registered as the activity's progress dialog, and
            // LoginListener.onDismiss clears it again.
            activity.setProgressDialog(manager.loginDialog);
        } else if (which == names.size() - 1) {
            // add account
            AccountManager accountManager = AccountManager.get(activity);
            // If no AccountManager is returned, nothing happens and the listener is never called
            // back.
            if (accountManager != null) {
                accountManager.addAccount("com.google", "youtube",
                        null, null, activity,
                        new AddAccountCallback(this),
                        null);
            }

        } else {
            Account account = accounts.get(which);
            manager.requestAuthToken(account, activity, callback);
        }
    }
}

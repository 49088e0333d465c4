/*
 * Handles the logout dialog's positive button: it logs out through the account service, then
 * dismisses the dialog.
 */
package com.lantelor.superyoutube.adapter2;

import android.content.DialogInterface;

class LogoutClickListener implements android.content.DialogInterface.OnClickListener {
    final NavigationAdapter outer;

    LogoutClickListener(NavigationAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.accountService.logout();
        dialog.dismiss();
    }
}

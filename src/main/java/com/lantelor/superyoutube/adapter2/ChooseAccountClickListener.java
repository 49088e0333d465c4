/*
 * Handles the logout dialog's choose-account button. It asks the account service to refresh its UI
 * with the current activity, then dismisses the dialog.
 */
package com.lantelor.superyoutube.adapter2;

import android.content.DialogInterface;

class ChooseAccountClickListener implements android.content.DialogInterface.OnClickListener {
    final NavigationAdapter outer;

    ChooseAccountClickListener(NavigationAdapter adapter) {
        outer = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.accountService.refreshUi(new ChooseAccountActivityProvider(this));
        dialog.dismiss();
    }
}

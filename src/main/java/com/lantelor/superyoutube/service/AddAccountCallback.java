package com.lantelor.superyoutube.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Bundle;

import java.io.IOException;

/**
 * After an account is added, stores its name with a null token, which clears currentChannel, then
 * requests a token for it. A cancel or failure is passed on to the picker's callback.
 */
class AddAccountCallback implements AccountManagerCallback<Bundle> {
    final AccountChoiceListener parent;

    AddAccountCallback(AccountChoiceListener parent) {
        this.parent = parent;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        try {
            // Holds the manager lock while reading the result and storing the name.
            synchronized (parent.manager) {
                Bundle result = future.getResult();
                String name = result.getString(AccountManager.KEY_ACCOUNT_NAME);
                parent.manager.storeCredentials(false, name, null);
            }
            // If the account cannot be found, requestAuthToken does nothing.
            Account account = parent.manager.session.findAccount(parent.activity);
            parent.manager.requestAuthToken(account,
                    parent.activity, parent.callback);
        } catch (OperationCanceledException e) {
            e.printStackTrace();
            parent.callback.onCancel();
        } catch (IOException e) {
            e.printStackTrace();
            parent.callback.onError(e);
        } catch (AuthenticatorException e) {
            e.printStackTrace();
            parent.callback.onError(e);
        }
    }
}

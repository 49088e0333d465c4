/*
 * Base PlayerListener with empty cancel, login and success handlers. Its default error handler
 * shows the error message as a short toast, so getActivity must return a usable context.
 */
package com.lantelor.superyoutube.service;

import android.widget.Toast;

public abstract class CallbackAdapter implements PlayerListener {

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(Exception error) {
        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequireLogin() {

    }

    @Override
    public void onSuccess(String result) {

    }

}

/*
 * Gives the account service the navigation adapter's current context, reached through the dialog
 * listener and cast to an Activity.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;

import com.lantelor.superyoutube.service.CallbackAdapter;

class ChooseAccountActivityProvider extends CallbackAdapter {
    final ChooseAccountClickListener outer;

    ChooseAccountActivityProvider(ChooseAccountClickListener clickListener) {
        outer = clickListener;
    }

    @Override
    public Activity getActivity() {
        return (Activity) outer.outer.context;
    }
}

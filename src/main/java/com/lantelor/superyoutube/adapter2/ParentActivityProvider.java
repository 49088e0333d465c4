/*
 * Gives the account service the adapter's context as an Activity, read at call time so it follows
 * setContext.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;

import com.lantelor.superyoutube.service.CallbackAdapter;

class ParentActivityProvider extends CallbackAdapter {
    final NavigationAdapter outer;

    ParentActivityProvider(NavigationAdapter adapter) {
        outer = adapter;
    }

    @Override
    public Activity getActivity() {
        return (Activity) outer.context;
    }
}

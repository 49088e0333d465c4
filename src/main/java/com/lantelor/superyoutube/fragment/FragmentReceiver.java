/*
 * Relays every broadcast it receives to the owning fragment's handleBroadcast, so each fragment
 * subclass decides what the intent means.
 */
package com.lantelor.superyoutube.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentReceiver  extends BroadcastReceiver {
    final BaseFragment fragment;

    FragmentReceiver(final BaseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.handleBroadcast(context, intent);
    }
}

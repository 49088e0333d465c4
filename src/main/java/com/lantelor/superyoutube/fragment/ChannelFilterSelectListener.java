/*
 * Sends a channel filter spinner pick to ChannelFragment.applyChannelFilter with a reload;
 * position 0 selects uploads and any other position selects playlists. Picks arriving before the
 * list adapter exists are dropped.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.actionbarsherlock.internal.widget.IcsAdapterView.OnItemSelectedListener;

class ChannelFilterSelectListener implements OnItemSelectedListener {

    final ChannelFragment fragment;

    ChannelFilterSelectListener(final ChannelFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(IcsAdapterView<?> parent, View view, int position, long id) {
        if(fragment.listAdapter != null){
            fragment.applyChannelFilter(fragment.listAdapter, position, true);
        }
    }

    @Override
    public void onNothingSelected(IcsAdapterView<?> parent) {

    }

}

/*
 * Toggles a public playlist's summary view between visible and gone on each click. The state is
 * recorded in the fragment's summaryExpanded, which onActivityCreated reads to restore visibility
 * when it rebuilds the header.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;
import android.widget.TextView;

class PublicPlaylistSummaryToggle implements View.OnClickListener {
    final YoutubePublicPlaylistDetailFragment fragment;
    final TextView summaryEl;
    PublicPlaylistSummaryToggle(final YoutubePublicPlaylistDetailFragment fragment, final TextView summaryEl){
        this.fragment = fragment;
        this.summaryEl = summaryEl;
    }
    @Override
    public void onClick( View v) {
        if(fragment.summaryExpanded){
            summaryEl.setVisibility(View.GONE);
            fragment.summaryExpanded = false;
        }else{
            summaryEl.setVisibility(View.VISIBLE);
            fragment.summaryExpanded = true;
        }
    }
}

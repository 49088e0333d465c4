/*
 * Flips the channel summary between shown and gone on each click. The new state goes into the
 * fragment's summaryExpanded so onActivityCreated can reapply it.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

class ChannelDescriptionToggle implements View.OnClickListener {
    final ChannelFragment fragment;
    ChannelDescriptionToggle(final ChannelFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick( View v) {
        if(fragment.summaryExpanded){
            fragment.summaryView.setVisibility(View.GONE);
            fragment.summaryExpanded = false;
        }else{
            fragment.summaryView.setVisibility(View.VISIBLE);
            fragment.summaryExpanded = true;
        }        
    }
}

/*
 * Shows a list loaded by AccountFeedTask, installing that task only once a broadcast leads reload
 * to see a different account object. reload compares the cached object by reference with the
 * playlist manager's current one. loadData only posts the title to the player service.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.SimpleVideoListAdapter;
import com.lantelor.superyoutube.model.AuthorInfo;
import com.lantelor.superyoutube.adapter.AccountFeedTask;

public class WhatToWatchFragment extends PagedFragment {

    // starts as an object getChannel never returns, so the first check installs the loader even
    // when signed out (its "login needed" message then shows)
    private AuthorInfo accountData = new AuthorInfo();
    private String title;

    public WhatToWatchFragment() {
        this(null);
    }

    public WhatToWatchFragment( String title) {
        super(LayoutIds.watch_later_fragment);
        this.title = title;
        // createAdapter sets no loader, so the list gets one only when reload runs.
        this.autoLoad = false;
    }

    private void reload(){
        // This is a reference comparison: the same account object twice does nothing. A different
        // object, null included, installs a fresh AccountFeedTask and reloads.
        if(listAdapter != null && playerService != null &&
                accountData != playerService.getPlaylistManager().getChannel()){
            accountData = playerService.getPlaylistManager().getChannel();
            listAdapter.setLoader(new AccountFeedTask(playerService, activity));
            listAdapter.reload();
        }
    }

    @Override
    protected void handleBroadcast( Context context, Intent intent) {
        String action=intent.getStringExtra("type");
        // A bind broadcast counts only when its bindTag equals this fragment's name, while a login
        // broadcast always calls reload.
        if ("bind".equals(action)) {
            String tag = intent.getStringExtra("bindTag");
            if (getFragmentName().equals(tag)) {
                reload();
            }
        } else if ("login".equals(action)) {
           reload();
        }
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new SimpleVideoListAdapter(activity);
    }

    @Override
    protected void loadData(){
        playerService.postNavigate(title);
    }

    @Override
    protected String getFragmentName() {
        return "WhatToWatchFragment";
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getSherlockActivity().getSupportActionBar().setTitle(title);
        this.getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(false);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Only the title is restored. accountData restarts as a fresh object, so the first reload
        // installs the loader again.
        if(savedInstanceState != null){
            title = savedInstanceState.getString("title");
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
    }
}

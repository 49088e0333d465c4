package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.PlaylistManageAdapter;
import com.lantelor.superyoutube.model.AuthorInfo;
import com.lantelor.superyoutube.adapter.UserPlaylistsTask;

/**
 * Shows the account's playlists for management. It reloads on a matching "bind" broadcast, a
 * "playlist" broadcast or a "login" one (so a sign-out shows that sign-in is needed).
 */
public class YoutubeUserPlaylistFragment extends PagedFragment {

    private String playlistTitle;
    private AuthorInfo accountData;

    public YoutubeUserPlaylistFragment() {
        super(LayoutIds.youtube_playlist_manage_fragment);
    }

    public YoutubeUserPlaylistFragment(String playlistTitle) {
        super(LayoutIds.youtube_playlist_manage_fragment);
        this.playlistTitle = playlistTitle;
    }

    private void reload(){
        // The list reloads only when the current user object differs from the cached one. A
        // "playlist" broadcast for the same user therefore does not refresh the list. If no user
        // has been cached and getChannel returns null, nothing happens.
        if(listAdapter != null && playerService != null &&
                accountData != playerService.getPlaylistManager().getChannel()){
            accountData = playerService.getPlaylistManager().getChannel();
            // This reuses the loader set in createAdapter. No new one is built for the new user.
            listAdapter.reload();
        }
    }

    @Override
    protected void handleBroadcast( Context context, Intent intent) {
        String action=intent.getStringExtra("type");
        if ("bind".equals(action)) {
            String tag = intent.getStringExtra("bindTag");
            if (getFragmentName().equals(tag)) {
                reload();
            }
        } else if ("playlist".equals(action) || "login".equals(action)) {
            reload();
        }
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        BaseItemAdapter adapter = new PlaylistManageAdapter(activity);
        // The loader is given the playerService that is current when the adapter is created.
        adapter.setLoader(new UserPlaylistsTask(playerService));
        return adapter;
    }

    @Override
    protected void loadData(){
        playerService.postNavigate(playlistTitle);
    }

    @Override
    protected String getFragmentName() {
        return "YoutubeUserPlaylistFragment";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getSherlockActivity().getSupportActionBar().setTitle(playlistTitle);
        this.getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(false);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if(savedInstanceState != null){
            // This key must match onSaveInstanceState.
            playlistTitle = savedInstanceState.getString("playlistTitle");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("playlistTitle", playlistTitle);
    }
}

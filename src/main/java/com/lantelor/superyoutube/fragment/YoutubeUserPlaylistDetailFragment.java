/*
 * Shows one of the user's playlists: a header with title, video count, publish date and a
 * collapsible summary, above its video list. The fields come from the constructor or the saved
 * bundle. createAdapter builds a UserPlaylistDetailAdapter whose loader is a
 * UserPlaylistDetailTask for playlistId. onActivityCreated fills the header and attaches a
 * UserPlaylistSummaryToggle that shares summaryExpanded with this fragment.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.UserPlaylistDetailAdapter;
import com.lantelor.superyoutube.adapter.UserPlaylistDetailTask;

public class YoutubeUserPlaylistDetailFragment extends PagedFragment {
    /**
     * Changed only by the toggle and not saved, so recreation starts with the summary hidden.
     */
    boolean summaryExpanded = false;

    //Current playlist info
    private String playlistId;
    private String playlistTitle;
    private String summary;
    private int videoCount;
    private String publishDate;

    /**
     * Used on recreation; onCreate then fills the fields from the saved bundle.
     */
    public YoutubeUserPlaylistDetailFragment(){
        super(LayoutIds.youtube_user_playlist_detail_fragment);
    }

    public YoutubeUserPlaylistDetailFragment(String playlistId, String playlistTitle,
            String summary, int videoCount, String publishDate){
        super(LayoutIds.youtube_user_playlist_detail_fragment);
        this.playlistId = playlistId;
        this.playlistTitle = playlistTitle;
        this.summary = summary;
        this.videoCount = videoCount;
        this.publishDate = publishDate;
    }

    @Override
    protected void handleBroadcast( Context context, Intent intent) {
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        BaseItemAdapter adapter = new UserPlaylistDetailAdapter(activity);
        // Unlike the public detail fragment's adapter, this one receives neither id nor title;
        // only the task gets playlistId.
        adapter.setLoader(new UserPlaylistDetailTask(playerService, playlistId, activity));
        return adapter;
    }

    @Override
    protected void loadData(){
        // Posts an empty string to the player service rather than the playlist title.
        playerService.postNavigate("");
    }

    @Override
    protected String getFragmentName() {
        return "YoutubeUserPlaylistDetailFragment";
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getSherlockActivity().getSupportActionBar().setTitle(StringIds.youtube_playlist);
        this.getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(false);

        // These lookups go through the activity, so the header views must be in its view hierarchy
        // once the activity is created.
        TextView vTextView = (TextView) activity.findViewById(ViewIds.playlist_title);
        vTextView.setText(playlistTitle);
        vTextView = (TextView) activity.findViewById(ViewIds.count);
        // videoCount is turned into a string before formatting, so 7 is passed as "7".
        vTextView.setText(String.format(
                activity.getResources().getString(StringIds.video_count_tpl), ""+videoCount));
        vTextView = (TextView) activity.findViewById(ViewIds.publish);
        vTextView.setText(publishDate);
        final TextView summaryEl = (TextView) activity.findViewById(ViewIds.summary);
        summaryEl.setText(summary);
        if(summaryExpanded){
            summaryEl.setVisibility(View.VISIBLE);
        }else{
            summaryEl.setVisibility(View.GONE);
        }

        // The header is looked up last, and a click there flips summaryEl through the toggle.
        View headEl = activity.findViewById(ViewIds.playlist_header);
        headEl.setOnClickListener(new UserPlaylistSummaryToggle(this, summaryEl));
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt yields 0 for a missing count, and the string fields become null if their keys are
        // absent.
        if(savedInstanceState != null){
            playlistId = savedInstanceState.getString("playlistId");
            playlistTitle = savedInstanceState.getString("title");
            summary = savedInstanceState.getString("summary");
            videoCount = savedInstanceState.getInt("count");
            publishDate = savedInstanceState.getString("publish");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("playlistId", playlistId);
        outState.putString("title", playlistTitle);
        outState.putString("summary", summary);
        outState.putInt("count", videoCount);
        outState.putString("publish", publishDate);
    }
}

/*
 * Shows one public playlist's header and its video list. The playlist id, name, summary, count and
 * publish date come from the constructor or the saved bundle. createAdapter passes the id and name
 * to the adapter and the id to a PublicPlaylistDetailTask. onActivityCreated fills the header
 * views and wires the summary toggle. summaryExpanded is shared with PublicPlaylistSummaryToggle,
 * which flips it on each header click.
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
import com.lantelor.superyoutube.adapter2.PublicPlaylistDetailAdapter;
import com.lantelor.superyoutube.adapter.PublicPlaylistDetailTask;

public class YoutubePublicPlaylistDetailFragment extends PagedFragment {
    /**
     * Not saved with the other fields, so the summary starts hidden after recreation.
     */
    boolean summaryExpanded = false;
    //Current playlist info
    private String playlistId;
    private String playlistName;
    private String summary;
    private int videoCount;
    private String publishDate;

    /**
     * Used on recreation; onCreate restores the fields from the bundle.
     */
    public YoutubePublicPlaylistDetailFragment(){
        super(LayoutIds.youtube_public_playlist_detail_fragment);
    }

    public YoutubePublicPlaylistDetailFragment(String playlistId, String playlistName,
            String summary, int videoCount, String publishDate){
        super(LayoutIds.youtube_public_playlist_detail_fragment);
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.summary = summary;
        this.videoCount = videoCount;
        this.publishDate = publishDate;
    }

    @Override
    protected void handleBroadcast( Context context, Intent intent) {
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // The loader is set before the adapter is returned, using playlistId and playerService as
        // they stand at this point.
        BaseItemAdapter adapter = new PublicPlaylistDetailAdapter(activity, playlistId, playlistName);
        adapter.setLoader(new PublicPlaylistDetailTask(playerService, playlistId, activity));
        return adapter;
    }

    @Override
    protected void loadData(){
        // Posts an empty string, unlike the titles posted by the list fragments.
        playerService.postNavigate("");
    }

    @Override
    protected String getFragmentName() {
        return "YoutubePublicPlaylistDetailFragment";
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getSherlockActivity().getSupportActionBar().setTitle(StringIds.youtube_playlist);
        this.getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(false);

        //Build information
        View headEl = activity.findViewById(ViewIds.playlist_header);
        // Header views are looked up through the activity, not this fragment's view, so they must
        // exist in the activity's hierarchy when this runs.
        TextView vTextView = (TextView) activity.findViewById(ViewIds.playlist_title);
        vTextView.setText(playlistName);
        vTextView = (TextView) activity.findViewById(ViewIds.count);
        // The count becomes a string first; for example, 12 is passed as "12" to the template.
        vTextView.setText(String.format(
                activity.getResources().getString(StringIds.video_count_tpl), ""+videoCount));
        vTextView = (TextView) activity.findViewById(ViewIds.publish);
        vTextView.setText(publishDate);
        final TextView summaryEl = (TextView) activity.findViewById(ViewIds.summary);
        summaryEl.setText(summary);
        // Visibility follows summaryExpanded, so a rebuilt header keeps the state set by earlier
        // clicks within this instance.
        if(summaryExpanded){
            summaryEl.setVisibility(View.VISIBLE);
        }else{
            summaryEl.setVisibility(View.GONE);
        }
        headEl.setOnClickListener(new PublicPlaylistSummaryToggle(this, summaryEl));
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle keys here must match onSaveInstanceState, and a missing count reads as 0.
        if(savedInstanceState != null){
            playlistId = savedInstanceState.getString("playlistId");
            playlistName = savedInstanceState.getString("name");
            this.summary = savedInstanceState.getString("summary");
            videoCount = savedInstanceState.getInt("count");
            publishDate = savedInstanceState.getString("publish");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("playlistId", playlistId);
        outState.putString("name", playlistName);
        outState.putString("summary", summary);
        outState.putInt("count", videoCount);
        outState.putString("publish", publishDate);
    }
}

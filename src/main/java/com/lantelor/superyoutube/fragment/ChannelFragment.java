/*
 * Shows a channel header with avatar, title, subscriber and video counts and a collapsible
 * summary, above a list that switches between the channel's uploads and its playlists. Data comes
 * either from a Channel object or from a userId and author pair; in the second case a DetailLoader
 * is posted once. onActivityCreated builds the header and puts the filter spinner in the action
 * bar. loadData then attaches the spinner listener, installs the loader matching the spinner
 * position and shows the subscription state. ChannelFilterSelectListener and
 * ChannelDescriptionToggle read and write this fragment's package-visible fields.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.StringResources;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.VideoAdapter;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.adapter.ChannelPlaylistsTask;
import com.lantelor.superyoutube.adapter.ChannelUploadsTask;
import com.lantelor.superyoutube.util.UiUtils;
import com.lantelor.superyoutube.view.SubscribeButton;

public class ChannelFragment  extends PagedFragment {
    /**
     * True only when the fragment is built from userId and author; refreshSubscription posts the
     * detail load once and clears the flag.
     */
    boolean needsLoad = false;
    String userId;
    private String author;
    String summary;
    int viewCount;
    int videoCount;
    int subscriberCount;
    String avatarUrl;

    TextView channelTitleView;
    TextView subscriberCountView;
    TextView videoCountView;
    TextView summaryView;

    String subscriberFormat;
    String videoCountFormat;

    private SubscribeButton subscribeButton;

    private IcsSpinner channelSpinner;
    /**
     * -1 means no filter has been applied yet; 0 is uploads and any other value is playlists.
     */
    private int filterIndex = -1;
    private String[] channelTypes = null;

    boolean summaryExpanded = false;

    /**
     * Used on recreation; onCreate then fills the fields from the saved bundle.
     */
    public ChannelFragment(){
        super(LayoutIds.channel_fragment);
    }

    public ChannelFragment(final Channel channel) {
        super(LayoutIds.channel_fragment);
        this.userId = channel.userId;
        this.author = channel.author;
        this.summary = channel.summary;
        this.viewCount = channel.viewCount;
        this.videoCount = channel.videoCount;
        this.subscriberCount = channel.subscriberCount;
        this.avatarUrl = channel.getAvatarUrl();
        needsLoad = false;
    }

    public ChannelFragment( final String userId, final String author){
        super(LayoutIds.channel_fragment);
        this.userId = userId;
        this.author = author;
        needsLoad = true;
    }

    private void refreshSubscription(){
        // The detail load is posted before the subscription check, and needsLoad is cleared so
        // later calls do not post it again.
        if(needsLoad){
            playerService.runOnHandler(new DetailLoader(this, userId));
            needsLoad = false;
        }
        // A found subscription passes its subscriptionId to the button and shows it as subscribed.
        // No match binds a null id and shows it as unsubscribed.
        Channel channel = playerService.getPlaylistManager().findSubscription(userId);
        if(channel != null){
            subscribeButton.bindChannel(playerService, userId, channel.subscriptionId);
            subscribeButton.showSubscribed();
        }else{
            subscribeButton.bindChannel(playerService, userId, null);
            subscribeButton.showUnsubscribed();
        }
    }

    private void bindFilterSpinner(){
        // Only values above 0 are applied, so -1 and 0 both leave the spinner on its first entry.
        if(filterIndex > 0){
            channelSpinner.setSelection(filterIndex);
        }
        channelSpinner.setOnItemSelectedListener(new ChannelFilterSelectListener(this));
    }

    @Override
    protected void handleBroadcast( Context context, Intent intent) {}

    protected void applyChannelFilter(BaseItemAdapter adapter, int newFilterIndex, boolean reload){
        // Example: a new fragment has filterIndex -1 and the spinner reports 0; the values differ,
        // so uploads are loaded. A later pick of 1 swaps in the playlists task. Repeating the
        // current index does nothing unless restored is set.
        if(newFilterIndex != this.filterIndex || restored){
            this.restored = false;
            this.filterIndex = newFilterIndex;
            if(filterIndex == 0){
                adapter.setLoader(new ChannelUploadsTask(userId, playerService));
            }else{
                adapter.setLoader(new ChannelPlaylistsTask(userId, playerService));
            }
            if(reload) adapter.reload();
        }
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new VideoAdapter(activity);
    }

    @Override
    protected void loadData(){
        playerService.postNavigate(author);
        bindFilterSpinner();
        // bindFilterSpinner runs first so getSelectedItemPosition already reflects a restored
        // filterIndex.
        applyChannelFilter(listAdapter, channelSpinner.getSelectedItemPosition(), true);
        refreshSubscription();
    }

    @Override
    protected String getFragmentName() {
        return "ChannelFragment";
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.getSherlockActivity().getSupportActionBar().setTitle(StringIds.channel);

        channelTypes = UiUtils.getStringArray(activity, StringResources.channel_type_value);

        Resources res = activity.getResources();
        subscriberFormat = res.getString(StringIds.subscriber_count_tpl);
        videoCountFormat = res.getString(StringIds.video_count_tpl);

        // The channel_box view, which holds the filter spinner, becomes the action bar's custom
        // view and is stretched to fill it.
        View v = activity.getLayoutInflater().inflate(LayoutIds.channel_box, null);
        LayoutParams layout = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.getSherlockActivity().getSupportActionBar().setCustomView(v, layout);
        this.getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(true);
        channelSpinner = (IcsSpinner) v.findViewById(ViewIds.channel_spinner);
        channelSpinner.setAdapter(
                new ArrayAdapter<String>(activity, LayoutIds.filter_dropdown_item, channelTypes));

        ViewGroup groupView = (ViewGroup) this.getView();
        ImageView thumbImage = (ImageView) groupView.findViewById(ViewIds.channel_thumbnail);
        // When neither a Channel nor the saved state supplied an avatar URL, one is built from the
        // userId.
        if(avatarUrl == null){
            avatarUrl = "http://gdata.youtube.com/feeds/api/users/"+userId;
        }
        UiUtils.displayImage(activity,thumbImage, avatarUrl, UiUtils.getDefaultAvatar(activity));

        View headEl = groupView.findViewById(ViewIds.channel_header);
        channelTitleView = (TextView) groupView.findViewById(ViewIds.channel_title);
        channelTitleView.setText(author);

        subscriberCountView = (TextView) groupView.findViewById(ViewIds.subscriber_text);
        // Counts are converted to strings before formatting, so the templates receive a string
        // argument.
        subscriberCountView.setText(String.format(subscriberFormat, ""+subscriberCount));
        videoCountView = (TextView) groupView.findViewById(ViewIds.video_count_text);
        videoCountView.setText(String.format(videoCountFormat, ""+videoCount));

        summaryView = (TextView) groupView.findViewById(ViewIds.summary);
        // summaryExpanded is not written to the saved bundle, so a recreated fragment starts with
        // the summary hidden.
        if(summaryExpanded){
            summaryView.setVisibility(View.VISIBLE);
        }else{
            summaryView.setVisibility(View.GONE);
        }
        summaryView.setText(summary);
        // A click anywhere on the header toggles the summary.
        headEl.setOnClickListener(new ChannelDescriptionToggle(this));

        subscribeButton = (SubscribeButton) groupView.findViewById(ViewIds.subscriber_btn);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 for a missing key, so a bundle without filterType restores filterIndex
        // 0, the uploads list.
        if(savedInstanceState != null){
            userId = savedInstanceState.getString("userId");
            author = savedInstanceState.getString("author");
            summary = savedInstanceState.getString("summary");
            viewCount = savedInstanceState.getInt("viewCount");
            videoCount = savedInstanceState.getInt("videoCount");
            subscriberCount = savedInstanceState.getInt("subscriberCount");
            avatarUrl = savedInstanceState.getString("userAvatar");
            filterIndex = savedInstanceState.getInt("filterType");
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("userId", userId);
        outState.putString("author", author);
        outState.putString("summary", summary);
        outState.putInt("viewCount", viewCount);
        outState.putInt("videoCount", videoCount);
        outState.putInt("subscriberCount", subscriberCount);
        outState.putString("userAvatar", avatarUrl);
        outState.putInt("filterType", filterIndex);
    }
}

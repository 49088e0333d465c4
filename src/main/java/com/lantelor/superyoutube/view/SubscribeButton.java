/*
 * A clickable layout that shows a channel's subscription state with an icon, a label and a
 * spinner, and toggles that state on click. It starts in the loading state, and showLoading,
 * showSubscribed and showUnsubscribed switch between the three looks. bindChannel must supply the
 * service and channel id before a click does anything. A click then shows loading and asks the
 * service's playlist manager to refresh with a SubscribeCallback that is told whether to subscribe
 * or unsubscribe.
 */
package com.lantelor.superyoutube.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.DrawableIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.service.PlayerService;

public class SubscribeButton extends LinearLayout implements View.OnClickListener {
	private String subscribedLabel;
	private Resources resources;
	private String subscribeLabel;
	private TextView subscribeText;
	private ImageView subscribeImage;
	private ProgressBar loadingProgress;

	/**
	 * Holds one of the three STATE_ values below and starts as STATE_LOADING, set in initViews.
	 */
	private int state;
	/**
	 * Each constructor sets these to 3, 2 and 1 before calling initViews, because initViews copies
	 * STATE_LOADING into state; called earlier, state would start at 0.
	 */
	private int STATE_SUBSCRIBED;
	private int STATE_SUBSCRIBE;
	private int STATE_LOADING;
	
	PlayerService playerService;
	String channelId;
	String subscriptionId;
	
	private View rootView;
	Activity activity;

	public SubscribeButton(Context context) {
		super(context);
		STATE_LOADING = 1;
		STATE_SUBSCRIBE = 2;
		STATE_SUBSCRIBED = 3;
		this.initViews();
	}
	
	public SubscribeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		STATE_LOADING = 1;
		STATE_SUBSCRIBE = 2;
		STATE_SUBSCRIBED = 3;
		this.initViews();
	}

	public SubscribeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		STATE_LOADING = 1;
		STATE_SUBSCRIBE = 2;
		STATE_SUBSCRIBED = 3;
		this.initViews();
	}

	private void initViews() {
		// The view's context must be an Activity, or this cast throws; the activity also supplies
		// the layout inflater.
		this.activity = (Activity) this.getContext();
		this.resources = this.getResources();
		// Inflating with this view as root attaches the layout's children to this LinearLayout and
		// returns it, so rootView is this view itself.
		this.rootView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.subscribe_button, this);
		this.subscribeImage = (ImageView) this.rootView.findViewById(ViewIds.subscribe_img);
		this.subscribeText = (TextView) this.rootView.findViewById(ViewIds.subscribe_text);
		this.loadingProgress = (ProgressBar) this.rootView.findViewById(ViewIds.subscribe_loading);
		this.subscribeLabel = this.resources.getString(StringIds.subscribe);
		this.subscribedLabel = this.resources.getString(StringIds.subscribed);
		this.state = STATE_LOADING;
		this.rootView.setBackgroundResource(DrawableIds.s_subscribe_button_selector);
		setClickable(true);
		setOnClickListener(this);
	}
	
	public void showLoading() {
		this.state = STATE_LOADING;
		this.loadingProgress.setVisibility(View.VISIBLE);
		// Only the visibility of the spinner and icon changes here; the label keeps its last text.
		this.subscribeImage.setVisibility(View.GONE);
	}

	public void bindChannel(PlayerService service, String channelId, String subscriptionId) {
		this.playerService = service;
		this.channelId = channelId;
		this.subscriptionId = subscriptionId;
	}
	
	public void showSubscribed() {
		this.state = STATE_SUBSCRIBED;
		this.loadingProgress.setVisibility(View.GONE);
		this.subscribeImage.setVisibility(View.VISIBLE);
		this.subscribeImage.setImageResource(DrawableIds.s_ic_subscribed_in);
		this.subscribeText.setText(this.subscribedLabel);
		this.rootView.setBackgroundResource(DrawableIds.s_subscribed_button_selector);
	}

	public void showUnsubscribed() {
		this.state = STATE_SUBSCRIBE;
		this.loadingProgress.setVisibility(View.GONE);
		this.subscribeImage.setVisibility(View.VISIBLE);
		this.subscribeImage.setImageResource(DrawableIds.s_ic_subscribe_in);
		this.subscribeText.setText(this.subscribeLabel);
		this.rootView.setBackgroundResource(DrawableIds.s_subscribe_button_selector);
	}

	public void subscribe() {
		showLoading();
		// SubscribeCallback gets true here and false in unsubscribe. Calling this before
		// bindChannel leaves playerService null and throws.
		playerService.getPlaylistManager().refresh(true, new SubscribeCallback(this, true, this.channelId));
	}

	public void unsubscribe() {
		showLoading();
		playerService.getPlaylistManager().refresh(true, new SubscribeCallback(this, false, this.channelId));
	}

	public boolean isLoading() {
		// Reports loading only once a channel id is bound, so the initial loading state with no
		// channel counts as not loading.
		return this.channelId != null && this.state == this.STATE_LOADING;
	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored while loading or until bindChannel has supplied a service and channel
		// id. Otherwise a subscribed button unsubscribes, and any other state subscribes.
		if (this.state != this.STATE_LOADING && playerService != null && this.channelId != null) {
			if (this.state == this.STATE_SUBSCRIBED) 
				unsubscribe();
			else
				subscribe();
		}
	}
}

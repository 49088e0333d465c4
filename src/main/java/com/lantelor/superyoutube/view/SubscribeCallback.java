package com.lantelor.superyoutube.view;

import android.app.Activity;

import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.service.CallbackAdapter;

/**
 * Subscribes or unsubscribes once authorized. channelId and the subscription id are captured when
 * the callback is created, so the call is made for the channel that was clicked; channelId is
 * compared with owner.channelId to check the button still shows the same channel.
 */
class SubscribeCallback extends CallbackAdapter {

	final SubscribeButton owner;

	boolean subscribe;

	String channelId;

	String subscriptionId;

	public SubscribeCallback(SubscribeButton owner, boolean subscribe,
			String channelId) {
		this.owner = owner;
		this.subscribe = subscribe;
		this.channelId = channelId;
		this.subscriptionId = owner.subscriptionId;
	}

	/**
	 * Cancel reverts the button to its unsubscribed look.
	 */
	@Override
	public void onCancel() {
		getActivity().runOnUiThread(new SubscribeCancelRunnable(this));
	}

	@Override
	public void onError(Exception ex) {
		super.onError(ex);
		getActivity().runOnUiThread(new SubscribeErrorRunnable(this));
	}

	@Override
	public void onSuccess(String accessToken) {
		if (subscribe) {
			Channel channel = YouTubeApi.subscribe(channelId, accessToken);
			// When the response has no title, the locally known channel is used. A channel is
			// saved only if a title is known.
			if (channel == null || channel.title == null) {
				channel = owner.playerService.getPlaylistManager().findSubscription(
						channelId);
			}
			if (channel != null && channel.title != null) {
				owner.playerService.getPlaylistManager().moveToTop(channel);

				// The button takes the new subscription id only while it still shows the
				// channel this call was made for.
				if (channelId.equals(owner.channelId)) {
					owner.subscriptionId = channel.subscriptionId;
				}
			}

			getActivity().runOnUiThread(new SubscribeSuccessRunnable(this));
		} else {
			// Unsubscribing needs the subscription id. If it is null, nothing is sent or removed,
			// but the unsubscribed state is still shown.
			if (subscriptionId != null) {
				YouTubeApi.unsubscribe(subscriptionId, accessToken);

				Channel channel = new Channel();
				// The stored id is "UC" plus channelId, e.g. "abc" becomes "UCabc".
				channel.id = "UC" + channelId;
				owner.playerService.getPlaylistManager().removeSubscription(channel);
			}
			getActivity().runOnUiThread(new UnsubscribeSuccessRunnable(this));
		}

		// Posted on both paths.
		owner.playerService.postSubscriptionChanged();
	}

	@Override
	public Activity getActivity() {
		return owner.activity;
	}
}

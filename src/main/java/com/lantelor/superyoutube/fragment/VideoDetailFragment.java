/*
 * Shows the player service's current video in a list header above its comments: title,
 * description, rating, counts, the author row, and the like, dislike, more and comment buttons.
 * Broadcasts trigger refreshVideo, which reads the service's current video and redraws the header.
 * Only when the video id changes does it start a background detail refresh, collapse the
 * description and reload the comments. Helper listeners and runnables in this package read and
 * write its package-private fields, and the shown background tasks reach views through
 * runOnUiThread. pendingComment carries an unsent draft across dialogs and saved state.
 */
package com.lantelor.superyoutube.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.MainActivity;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.adapter.CommentLoadTask;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.CommentAdapter;
import com.lantelor.superyoutube.model.AuthorInfo;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;
import com.lantelor.superyoutube.view.MoreButton;
import com.lantelor.superyoutube.view.SubscribeButton;

public class VideoDetailFragment extends PagedFragment {
	/**
	 * Both templates are loaded in onActivityCreated, so showVideo and
	 * SubscriberCountUpdateRunnable must not run before that.
	 */
	private String viewCountTemplate;
	String subscriberCountTemplate;

	/**
	 * Unsent comment text. A dialog cancel or a cancelled post sets it, showCommentDialog reads it
	 * back, and it is saved under savedComment.
	 */
	String pendingComment;
	TextView titleText;
	TextView descriptionText;
	RatingBar ratingBar;
	TextView viewCountText;
	TextView publishedText;
	TextView likeText;
	TextView dislikeText;
	ImageView likeButton;
	ImageView dislikeButton;
	ImageView arrowImage;
	ImageView subscriberThumbnail;
	TextView subscriberTitle;
	TextView subscriberCount;
	SubscribeButton subscribeButton;
	MoreButton moreButton;
	ImageButton addCommentButton;
	/**
	 * Inflated in onCreateView before super.onCreateView is called. prepareListView adds it as a
	 * list header, and onActivityCreated finds every header widget inside it.
	 */
	private View headerView;
	private ViewGroup titleContainer;
	ViewGroup ratingContainer;
	ViewGroup commentLoadingContainer;
	/**
	 * Id last synced by refreshVideo, null when the service has no video. VoteUiRunnable and
	 * CommentAddRunnable compare against it to drop stale results.
	 */
	String videoId;
	/**
	 * SubscriberCountTask and VideoRefreshTask compare against this object's id to skip updates
	 * meant for a video no longer shown.
	 */
	Video video;
	/**
	 * Account object seen at the last subscriber count load. refreshVideo compares it by reference
	 * with the playlist manager's current channel.
	 */
	private AuthorInfo accountData;

	public VideoDetailFragment() {
		super(LayoutIds.video_detail_fragment);
	}

	/**
	 * Copies the video's fields into the header widgets. Both refreshVideo and
	 * VideoRefreshUpdateRunnable call it, and since it touches views it needs the UI thread.
	 */
	void showVideo(Video video) {
		this.titleText.setText(video.title);
		this.descriptionText.setText(video.description);
		this.ratingBar.setRating(video.getRating());
		// The view count fills the template's first placeholder.
		this.viewCountText.setText(String.format(this.viewCountTemplate, new Object[] { video.getViewCount() }));

		this.publishedText.setText(video.getPublishedText());
		this.likeText.setText(video.getLikeCount());
		this.dislikeText.setText(video.getDislikeCount());
	}

	/**
	 * Builds a new EditText and dialog on every call. Post sends the text, while the Cancel button
	 * and a back or outside cancel both keep it in pendingComment.
	 */
	final void showCommentDialog() {
		if (this.video != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setTitle(StringIds.post_comment);

			EditText editText = new EditText(this.activity);
			editText.setOnFocusChangeListener(new CommentFocusListener(this));

			// Restore text left over from a cancelled dialog
			if (this.pendingComment != null) {
				editText.setText(this.pendingComment);
				// The cursor goes to the end of the restored draft; for example, a 12-character
				// draft puts it at index 12.
				editText.setSelection(this.pendingComment.length());
			}

			editText.setFocusable(true);
			editText.setMinLines(2);
			builder.setView(editText);
			builder.setCancelable(true);
			builder.setPositiveButton(StringIds.post,
					new PostCommentListener(this, editText));
			builder.setNegativeButton(StringIds.cancel,
					new NegativeCommentListener(this, editText));
			builder.setOnCancelListener(new CommentCancelListener(this, editText));
			builder.show();
			// Focus is requested after show, so CommentFocusListener can react to the field
			// gaining focus.
			editText.requestFocus();
		}
	}

	/**
	 * Hides the description and sets the arrow to image level 1. expandDescription reverses both,
	 * using level 2. DescriptionToggleListener chooses between them by the description's
	 * visibility.
	 */
	final void collapseDescription() {
		this.arrowImage.setImageLevel(1);
		this.descriptionText.setVisibility(View.GONE);
	}

	final void expandDescription() {
		this.arrowImage.setImageLevel(2);
		this.descriptionText.setVisibility(View.VISIBLE);
	}

	/**
	 * Both helpers post to the UI thread, so background tasks such as VideoRefreshTask can call
	 * them directly.
	 */
	final void showRatingProgress() {
		this.activity.runOnUiThread(new ShowRatingProgressRunnable(this));
	}

	final void hideRatingProgress() {
		this.activity.runOnUiThread(new HideRatingProgressRunnable(this));
	}

	/**
	 * A channel found among the account's subscriptions starts subscribed, with its subscription
	 * id. Otherwise the button starts unsubscribed, with no id.
	 */
	private void updateSubscriber() {
		if (this.video != null) {
			// The author thumbnail and name are filled before the subscribe button is bound to the
			// author's channel id.
			UiUtils.displayImage(this.activity,this.subscriberThumbnail, this.video.getUserUrl(), null);
			this.subscriberTitle.setText(this.video.author);

			Channel localChannel = this.playerService.getPlaylistManager().findSubscription(this.video.authorId);
			if (localChannel != null) {
				this.subscribeButton.bindChannel(this.playerService,this.video.authorId, localChannel.subscriptionId);
				this.subscribeButton.showSubscribed();
			} else {
				this.subscribeButton.bindChannel(this.playerService,this.video.authorId, null);
				this.subscribeButton.showUnsubscribed();
			}
		}
	}

	/**
	 * Queues SubscriberCountTask on the player service's handler; the task hands its result back
	 * through runOnUiThread. A null video queues nothing.
	 */
	private void loadSubscriberCount() {
		if (video != null)
			this.playerService.runOnHandler(new SubscriberCountTask(this, video));
	}

	/**
	 * Syncs with the player service's current video. videoChanged is false only when the same
	 * non-null id is shown again; a missing video counts as a change.
	 */
	private void refreshVideo() {
		boolean videoChanged = true;
		
		// Example: while showing id A, if the service returns A, videoChanged is false and only
		// the header is redrawn. If it returns B, videoId becomes B and the comments reload. If it
		// returns null, videoId is cleared, the header is hidden, and the change path still runs.
		Video localVideo = this.playerService.getCurrentVideo();
		if (localVideo == null)
			this.videoId = null;
		else if (!localVideo.videoId.equals(this.videoId)) {
			this.videoId = localVideo.videoId;
		} else
			videoChanged = false;

		this.video = localVideo;
		if (this.video == null)
			this.headerView.setVisibility(View.GONE);
		else {
			this.headerView.setVisibility(View.VISIBLE);
			this.showVideo(localVideo);
			this.updateSubscriber();
			// Vote buttons are unselected and rebound to this sync's Video object, so a vote
			// always targets the video now shown.
			this.likeButton.setSelected(false);
			this.likeButton.setOnClickListener(new LikeClickListener(this, localVideo));
			this.dislikeButton.setSelected(false);
			this.dislikeButton.setOnClickListener(new DislikeClickListener(this, localVideo));
		}
		
		// Reference comparison: a different account object from getChannel also reloads the
		// subscriber count, even when the video is unchanged.
		if ((videoChanged) || (this.accountData != this.playerService.getPlaylistManager().getChannel())) {
			this.accountData = this.playerService.getPlaylistManager().getChannel();

			this.loadSubscriberCount();
		}

		if (videoChanged) {
			// Clears any rating spinner left from the previous video before the new detail refresh
			// may show one again.
			this.hideRatingProgress();
			this.playerService.runOnHandler(new VideoRefreshTask(this, this.video));
			this.collapseDescription();
			// The loader is built for one video id, so a new one is installed. setSelection(0)
			// then scrolls back to the header.
			this.listAdapter.setLoader(new CommentLoadTask(this.videoId,this.playerService));
			this.listAdapter.reload();
			this.listView.setSelection(0);
		}
	}

	/**
	 * Opens MainActivity in a new task, passing the author's id and name as extras. When the
	 * caller is PlayerActivity, its task is then moved to the back rather than finished.
	 */
	final void openChannel() {
		if (video != null) {
			Intent intent = new Intent();
			intent.setClass(this.activity, MainActivity.class);
			intent.putExtra("userId", video.authorId);
			intent.putExtra("author", video.author);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			if (activity instanceof PlayerActivity)
				activity.moveTaskToBack(true);
		}
	}

	/**
	 * A "bind" addressed to this fragment's name, or any "loading" broadcast once the service is
	 * bound, resyncs the video.
	 * "subscription" reloads the count unless the subscribe button is busy.
	 */
	@Override
	protected void handleBroadcast(Context paramContext,
			Intent paramIntent) {
		String str = paramIntent.getStringExtra("type");
		if ("bind".equals(str)) {
			str = paramIntent.getStringExtra("bindTag");
			if (getFragmentName().equals(str))
				refreshVideo();
		} else if ("subscription".equals(str)) {
			if (!this.subscribeButton.isLoading())
				this.loadSubscriberCount();
			return;
		} else if ("loading".equals(str) && playerService != null) {
			this.refreshVideo();
		}
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter adapter = new CommentAdapter(this.activity);
		// videoId may still be null here; refreshVideo installs a fresh loader once an id is
		// known.
		adapter.setLoader(new CommentLoadTask(videoId, playerService));
		return adapter;
	}

	/**
	 * Does nothing; comments load through the loader that refreshVideo sets after broadcasts.
	 */
	@Override
	protected void loadData() {
	}

	@Override
	protected String getFragmentName() {
		// Must equal the bindTag of bind broadcasts meant for this fragment, because
		// handleBroadcast compares the two.
		return "VideoDetailFragment";
	}

	/**
	 * Adds the header with no data and marks it not selectable, so tapping it does not select a
	 * list item.
	 */
	@Override
	protected void prepareListView() {
		((ListView) listView).addHeaderView(headerView, null, false);
	}

	/**
	 * Loads the two format templates, looks up every header widget and then wires the click
	 * listeners. This relies on headerView, which onCreateView inflates.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Resources localResources = this.activity.getResources();
		this.viewCountTemplate = localResources
				.getString(StringIds.view_count_tpl);
		this.subscriberCountTemplate = localResources
				.getString(StringIds.subscriber_count_tpl);
		this.titleContainer = ((ViewGroup) this.headerView
				.findViewById(ViewIds.title_container));
		this.ratingContainer = ((ViewGroup) this.headerView
				.findViewById(ViewIds.rating_container));
		this.commentLoadingContainer = ((ViewGroup) this.headerView
				.findViewById(ViewIds.comment_loading));
		this.titleText = ((TextView) this.headerView
				.findViewById(ViewIds.title));
		this.descriptionText = ((TextView) this.headerView
				.findViewById(ViewIds.description));
		this.ratingBar = ((RatingBar) this.headerView
				.findViewById(ViewIds.rating));
		this.publishedText = ((TextView) this.headerView
				.findViewById(ViewIds.published_text));
		this.viewCountText = ((TextView) this.headerView
				.findViewById(ViewIds.view_count_text));
		this.likeText = ((TextView) this.headerView
				.findViewById(ViewIds.like_text));
		this.dislikeText = ((TextView) this.headerView
				.findViewById(ViewIds.dislike_text));
		this.likeButton = ((ImageView) this.headerView
				.findViewById(ViewIds.like_btn));
		this.dislikeButton = ((ImageView) this.headerView
				.findViewById(ViewIds.dislike_btn));
		this.arrowImage = ((ImageView) this.headerView
				.findViewById(ViewIds.arrow));
		this.subscriberThumbnail = ((ImageView) this.headerView
				.findViewById(ViewIds.subscriber_thumbnail));
		this.subscriberTitle = ((TextView) this.headerView
				.findViewById(ViewIds.subscriber_title));
		this.subscriberCount = ((TextView) this.headerView
				.findViewById(ViewIds.subscriber_count));
		this.subscribeButton = ((SubscribeButton) this.headerView
				.findViewById(ViewIds.subscriber_btn));
		this.moreButton = ((MoreButton) this.headerView
				.findViewById(ViewIds.more_btn));
		this.addCommentButton = ((ImageButton) this.headerView
				.findViewById(ViewIds.add_comment_btn));

		this.subscriberThumbnail.setOnClickListener(new ChannelClickListener(this));
		this.titleContainer
				.setOnClickListener(new DescriptionToggleListener(this));
		this.moreButton.setOnClickListener(new MoreButtonListener(this));
		this.addCommentButton.setOnClickListener(new AddCommentClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores a draft saved by onSaveInstanceState under the savedComment key.
		if (savedInstanceState != null)
			pendingComment = savedInstanceState.getString("savedComment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, because it becomes a list header rather than a child of
		// container.
		headerView = inflater.inflate(LayoutIds.video_detail_header, null);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the draft is saved; the video is resynced from the player service by refreshVideo.
		outState.putString("savedComment", pendingComment);
	}

}

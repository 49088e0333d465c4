/*
 * Shows a mixed list whose entries are videos, playlists or channels, each with its own row
 * layout. getItemView switches on the item type (3, 4 or 5) and builds a new view through the
 * matching create method on every call. On a tap, a video is played through the service and the
 * player is opened. Playlists and channels are handed to the hosting activity, which must
 * implement PlaylistHost.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.fragment.PlaylistHost;
import com.lantelor.superyoutube.util.UiUtils;

public class SearchResultAdapter extends BaseItemAdapter {
	/**
	 * A format string read once from resources. createPlaylistView fills it with the playlist's
	 * video count as a string.
	 */
	private String videoCountTemplate;

	public SearchResultAdapter(Context context) {
		super(context);
		videoCountTemplate = context.getResources()
				.getString(StringIds.video_count_tpl);
	}

	/**
	 * Builds a new channel row. The three counts are shown as plain numbers through
	 * String.valueOf, so 1500 subscribers appear as "1500". A null avatar URL skips loading and
	 * leaves the image view as inflated.
	 */
	private ViewGroup createChannelView(Channel channel) {
		ViewGroup convertView = (ViewGroup) inflater.inflate(
				LayoutIds.search_item_channel, null);

		ImageView thumbnail = (ImageView) convertView
				.findViewById(ViewIds.thumbnail);
		TextView title_tv = (TextView) convertView.findViewById(ViewIds.title);
		TextView subCount_tv = (TextView) convertView
				.findViewById(ViewIds.subscriber_text);
		TextView videoCount_tv = (TextView) convertView
				.findViewById(ViewIds.video_count_text);
		TextView viewCount_tv = (TextView) convertView
				.findViewById(ViewIds.view_text);

		title_tv.setText(channel.title);
		subCount_tv.setText(String.valueOf(channel.subscriberCount));
		videoCount_tv.setText(String.valueOf(channel.videoCount));
		viewCount_tv.setText(String.valueOf(channel.viewCount));

		String url = channel.getAvatarUrl();
		if (url != null) {
			loadThumbnail(thumbnail, url, defaultImage);
		}

		return convertView;
	}
	
	/**
	 * Builds a new playlist row. The count goes through videoCountTemplate, and the main thumbnail
	 * is chosen by screen density and loaded without a fallback image. The author avatar falls
	 * back to defaultImage.
	 */
	private ViewGroup createPlaylistView(Playlist playlist) {
		ViewGroup convertView = (ViewGroup) inflater.inflate(
				LayoutIds.search_item_playlist, null);

		ImageView thumbnail = (ImageView) convertView
				.findViewById(ViewIds.playlist_thumbnail);
		ImageView avatar = (ImageView) convertView
				.findViewById(ViewIds.video_avatar);
		TextView author = (TextView) convertView.findViewById(ViewIds.author);
		TextView videoCount = (TextView) convertView
				.findViewById(ViewIds.video_count);
		TextView published = (TextView) convertView
				.findViewById(ViewIds.published);
		TextView title = (TextView) convertView
				.findViewById(ViewIds.playlist_title);
		
		title.setText(playlist.title);
		// Concatenating with "" turns the number into a string, so the template receives text such
		// as "12" rather than an integer.
		videoCount.setText(String.format(videoCountTemplate, "" + playlist.videoCount));
		published.setText(playlist.getDisplayDate());

		Thumbnail thumb = UiUtils.selectByDensity(playlist, context);
		if (thumb != null) {
			loadThumbnail(thumbnail, thumb.url, null);
		}
		loadThumbnail(avatar, playlist.getProfileUrl(), defaultImage);

		author.setText(playlist.author);
		return convertView;
	}

	/**
	 * Builds a new video row with the same fields and more button as BigVideoAdapter's card, but
	 * without a view holder, since getItemView never reuses the view.
	 */
	private ViewGroup createVideoView(Video video) {
		ViewGroup convertView = (ViewGroup) inflater.inflate(
				LayoutIds.search_item_video, null);

		ImageView thumbnail = (ImageView) convertView
				.findViewById(ViewIds.video_thumbnail);
		ImageView avatar = (ImageView) convertView
				.findViewById(ViewIds.video_avatar);
		TextView author = (TextView) convertView.findViewById(ViewIds.author);
		TextView duration = (TextView) convertView
				.findViewById(ViewIds.video_duration);
		TextView published = (TextView) convertView
				.findViewById(ViewIds.published);
		TextView title = (TextView) convertView
				.findViewById(ViewIds.video_title);
		TextView viewCount = (TextView) convertView
				.findViewById(ViewIds.view_text);
		TextView likeCount = (TextView) convertView
				.findViewById(ViewIds.like_text);
		TextView dislikeCount = (TextView) convertView
				.findViewById(ViewIds.dislike_text);
		RatingBar rating = (RatingBar) convertView.findViewById(ViewIds.rating);
		ImageButton moreButton = (ImageButton) convertView
				.findViewById(ViewIds.more_btn);

		title.setText(video.title);
		duration.setText(video.getDurationText());
		published.setText(video.getPublishedText());
		viewCount.setText(video.getViewCount());
		likeCount.setText(video.getLikeCount());
		dislikeCount.setText(video.getDislikeCount());
		rating.setRating(video.getRating());

		Thumbnail thumb = UiUtils.selectByDensity(video, context);
		if (thumb != null) {
			loadThumbnail(thumbnail, thumb.url, null);
		}
		loadThumbnail(avatar, video.getUserUrl(), defaultImage);

		author.setText(video.author);
		// Each row gets a VideoMenuClickListener that opens a popup menu for this video.
		moreButton.setOnClickListener(new VideoMenuClickListener(this, video));
		return convertView;
	}

	@Override
	public View getItemView(final ListItem listItem, View view, ViewGroup parent) {
		ViewGroup layoutView = null;

		// The passed-in view is never used; each call inflates a new row whose layout matches the
		// item type.
		switch (listItem.getType()) {
		case 3: // video
			layoutView = createVideoView((Video) listItem.getData());
			break;
		case 4: // playlist
			layoutView = createPlaylistView((Playlist) listItem.getData());
			break;
		case 5: // channel
			layoutView = createChannelView((Channel) listItem.getData());
			break;
		default:
			break;
		}

		return layoutView;
	}

	@Override
	public void onItemClick(Activity activity, AdapterView adapterView,
			View view, int index) {
		// Positions at or past items.size() are ignored.
		if (index < items.size()) {
			ListItem listItem = (ListItem) items.get(index);

			// Types 4 and 5 both pass the whole ListItem to the activity's openItem. The cast
			// fails with ClassCastException if the activity does not implement PlaylistHost.
			if (listItem.getType() == 3) {
				Video video = (Video) listItem.getData();
				loader.getService().play(video, true);
				UiUtils.startPlayerActivity(context);
			}else if (listItem.getType() == 4){
				((PlaylistHost) activity).openItem(listItem);
			}else if (listItem.getType() == 5){
				((PlaylistHost) activity).openItem(listItem);
			}
		}
	}
}

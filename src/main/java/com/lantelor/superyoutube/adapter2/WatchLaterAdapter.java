/*
 * Shows saved videos as full cards with thumbnail, avatar, author, counts and rating. On a tap, it
 * plays the video through playSavedVideo before opening the player. Rows cache their child views
 * in a VideoViewHolder kept as the view's tag, so recycled rows only rebind data. Unlike
 * BigVideoAdapter, there is no more-menu button.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

public class WatchLaterAdapter extends BaseItemAdapter {

	public WatchLaterAdapter(Context context) {
		super(context);
	}

	@Override
	public View getItemView(ListItem listItem, View view, ViewGroup parent) {
		View convertView = view;
		Video video = (Video) listItem.getData();

		// Only a newly inflated row looks up its children; a recycled row already carries the
		// holder that is read back below.
		if (convertView == null) {
			convertView = inflater.inflate(
					LayoutIds.watch_later_item, null);

			VideoViewHolder holder = new VideoViewHolder();
			holder.thumbnail = (ImageView) convertView
					.findViewById(ViewIds.video_thumbnail);
			holder.avatar = (ImageView) convertView
					.findViewById(ViewIds.video_avatar);
			holder.author = (TextView) convertView.findViewById(ViewIds.author);
			holder.duration = (TextView) convertView
					.findViewById(ViewIds.video_duration);
			holder.published = (TextView) convertView
					.findViewById(ViewIds.published);
			holder.title = (TextView) convertView
					.findViewById(ViewIds.video_title);
			holder.viewCount = (TextView) convertView
					.findViewById(ViewIds.view_text);
			holder.likeCount = (TextView) convertView
					.findViewById(ViewIds.like_text);
			holder.dislikeCount = (TextView) convertView
					.findViewById(ViewIds.dislike_text);
			holder.rating = (RatingBar) convertView.findViewById(ViewIds.rating);
			// moreButton is never filled here, so it stays null in this adapter's holders.
			convertView.setTag(holder);
		}

		VideoViewHolder holder = (VideoViewHolder) convertView.getTag();
		holder.title.setText(video.title);
		holder.duration.setText(video.getDurationText());
		holder.published.setText(video.getPublishedText());
		holder.viewCount.setText(video.getViewCount());
		holder.likeCount.setText(video.getLikeCount());
		holder.dislikeCount.setText(video.getDislikeCount());
		holder.rating.setRating(video.getRating());

		// The thumbnail is picked by screen density, and a null pick skips loading.
		Thumbnail thumbnail = UiUtils.selectByDensity(video, context);
		if (thumbnail != null) {
			loadThumbnail(holder.thumbnail, thumbnail.url, null);
		}
		// The avatar is loaded with defaultImage as its fallback, unlike the thumbnail, which
		// passes null.
		loadThumbnail(holder.avatar, video.getUserUrl(), defaultImage);

		holder.author.setText(video.author);
		return convertView;
	}

	@Override
	public void onItemClick(Activity activity, AdapterView adapterView,
			View view, int index) {

		// Taps at positions at or past items.size() are ignored.
		if (index < items.size()) {
			ListItem listItem = (ListItem) items.get(index);
			// type 3 is a video item
			if (listItem.getType() == 3) {
				Video video = (Video) listItem.getData();

				// As in HistoryAdapter, this goes through playSavedVideo rather than play.
				loader.getService().playSavedVideo(video);
				UiUtils.startPlayerActivity(context);
			}
		}
	}

	/**
	 * Always reports true without touching items.
	 */
	@Override
	protected boolean isAttached() {
		return true;
	}

	/**
	 * Left empty, so nothing extra happens after items load.
	 */
	@Override
	protected void onItemsLoaded() {}
}

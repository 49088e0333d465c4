/*
 * Renders video list rows as large cards and starts playback when a row is tapped. getItemView
 * inflates the row layout only when no recycled view is passed. It keeps the child views in a
 * VideoViewHolder stored as the view's tag, then refills every field from the Video on each call,
 * so a recycled row never shows text from its earlier video. The more button gets a new
 * BigVideoMenuClickListener bound to the current video. onItemClick looks the tapped position up
 * in the shared items list and, for video entries, asks the loader's service to play it before
 * opening the player screen.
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
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

public class BigVideoAdapter extends BaseItemAdapter {
	public BigVideoAdapter(Context context) {
		super(context);
	}

	@Override
	public View getItemView(ListItem listItem, View view, ViewGroup viewGroup) {
		View convertView = view;
		Video video = (Video) listItem.getData();

		// Only a new view pays for inflation and the findViewById lookups. A recycled view already
		// carries its holder as its tag, which the cast below depends on.
		if (convertView == null) {
			convertView = inflater.inflate(
					LayoutIds.big_video_item, null);

			VideoViewHolder holder = new VideoViewHolder();
			holder.thumbnail = (ImageView) convertView
					.findViewById(ViewIds.video_thumbnail);
			holder.avatar = (ImageView) convertView
					.findViewById(ViewIds.video_avatar);
			holder.author = (TextView) convertView
					.findViewById(ViewIds.author);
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
			holder.moreButton = (ImageButton) convertView.findViewById(ViewIds.more_btn);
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

		// selectByDensity picks a thumbnail suited to the screen density. A null pick leads to the
		// else branch.
		Thumbnail thumbnail = UiUtils.selectByDensity(video, context);
		if (thumbnail != null) {
			loadThumbnail(holder.thumbnail, thumbnail.url, null);
		} else {
			// A recycled row drops the previous video's image and any load still on its way.
			holder.thumbnail.setTag(ViewIds.key_img_url, null);
			holder.thumbnail.setImageBitmap(null);
		}
		// The avatar is loaded with defaultImage as its fallback, unlike the thumbnail above,
		// which passes null.
		loadThumbnail(holder.avatar, video.getUserUrl(), defaultImage);

		holder.author.setText(video.author);
		holder.moreButton.setOnClickListener(new BigVideoMenuClickListener(this, video));
		return convertView;
	}

	@Override
	public void onItemClick(Activity activity, AdapterView adapterView,
			View view, int index) {
		// A position at or past items.size() is ignored, so a click outside the data list does
		// nothing.
		if (index < items.size()) {
			ListItem listItem = (ListItem) items.get(index);
			// type 3 is a video item
			if (listItem.getType() == 3) {
				Video video = (Video) listItem.getData();
				loader.getService().play(video, true);
				UiUtils.startPlayerActivity(context);
			}
		}
	}
}

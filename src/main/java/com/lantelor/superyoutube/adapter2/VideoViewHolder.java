/*
 * Caches a video card's child views so recycled rows skip findViewById. BigVideoAdapter and
 * WatchLaterAdapter store it as the row's tag.
 */
package com.lantelor.superyoutube.adapter2;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class VideoViewHolder {
	ImageView thumbnail;
	ImageView avatar;
	TextView author;
	TextView duration;
	TextView published;
	TextView title;
	TextView viewCount;
	TextView likeCount;
	TextView dislikeCount;
	RatingBar rating;
	/**
	 * WatchLaterAdapter never fills this field, so it stays null there.
	 */
	ImageButton moreButton;
}

/*
 * Models one video entry within a playlist: ids, text metadata, duration, thumbnails, an optional
 * category and an optional rating. toJson and fromJson use the same keys (id, publishStr, content,
 * userId, rateStat and others), so a stored video reads back into the same fields. Both equals and
 * getKey combine playlistId with videoId. The duration and publish texts are formatted on first
 * read and then cached.
 */
package com.lantelor.superyoutube.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lantelor.superyoutube.extractor.JsonUtils;
import com.lantelor.superyoutube.util.UiUtils;

public class Video  {
	/**
	 * These caches are filled once and never cleared, so changing duration or publishedAt
	 * afterwards does not change the returned text.
	 */
	private String durationText = null;
	private String publishedText = null;

	public String videoId;// 该值为视频播放需要的参数
	public List thumbnails = new ArrayList(6);
	public String playlistId;
	public long updateTime;
	public boolean starred = false;
	public int duration;
	public String publishedAt; // 上传日期
	public String author;
	public String authorId;
	public String title;
	public String description;
	public SearchSuggestion category;

	public VideoRating rating;

	private Thumbnail findThumbnailByType(int type) {
		for (Iterator it = this.thumbnails.iterator(); it.hasNext();) {
			Thumbnail t = (Thumbnail) it.next();
			if (t.type == type) {
				return t;
			}
		}
		return null;
	}

	/**
	 * 根据type来加载不同的图片尺寸 ，若没有找到该尺寸的缩略图，则尝试其他尺寸，再返回第一个缩略图
	 **/
	public Thumbnail getThumbnail(int type) {
		// Lookup order: the requested type first, then 2 for a request of 1 or 1 for any other
		// request, then the first thumbnail in the list. For example, asking for 0 when only types
		// 2 and 1 exist returns the type 1 entry. The result is null only when the list is empty.
		Thumbnail t = findThumbnailByType(type);
		if (t == null) {
			if (type == 1) {
				t = findThumbnailByType(2);
			} else {
				t = findThumbnailByType(1);
			}

			if (t == null) {
				if (thumbnails.size() > 0) {
					t = (Thumbnail) this.thumbnails.get(0);
				}
			}
		}
		return t;
	}

	public float getRating() {
		// A missing rating reads as 0 for the average, and as the string "0" for the counts below.
		return rating == null ? 0.0f : rating.average;
	}

	public String getViewCount() {
		return rating == null ? "0" : String.valueOf(rating.views);
	}

	public String getLikeCount() {
		return rating == null ? "0" : String.valueOf(rating.likes);
	}

	public String getDislikeCount() {
		return rating == null ? "0" : String.valueOf(rating.dislikes);
	}

	/**
	 * Two videos are equal only with the same videoId and the same playlistId, so one video in two
	 * playlists gives two unequal objects. If either id is null on this object, the result is
	 * false.
	 */
	public boolean equals(Object other) {
		return (other instanceof Video) && videoId != null
				&& playlistId != null && videoId.equals(((Video) other).videoId)
				&& playlistId.equals(((Video) other).playlistId);
	}

	public String getWatchUrl() {
		return "http://www.youtube.com/watch?v=" + videoId;
	}

	public String getUserUrl() {
		return "http://gdata.youtube.com/feeds/api/users/" + authorId;
	}

	/**
	 * Adds a pending change to the stored count and clamps at zero. For example, 0 likes with
	 * delta -1 gives "0", and 10 likes with +1 gives "11".
	 */
	public String likeCountWithDelta(int delta) {
		int count = (rating != null ? rating.likes : 0) + delta;
		if (count < 0)
			count = 0;
		return String.valueOf(count);
	}

	public String dislikeCountWithDelta(int delta) {
		int count = (rating != null ? rating.dislikes : 0) + delta;
		if (count < 0)
			count = 0;
		return String.valueOf(count);
	}

	public void fromJson(JSONObject json) {
		videoId = JsonUtils.getStringSafe(json, "id");
		this.playlistId = JsonUtils.getStringSafe(json, "playlistId");
		this.publishedAt = JsonUtils.getStringSafe(json, "publishStr");
		this.title = JsonUtils.getStringSafe(json, "title");
		this.description = JsonUtils.getStringSafe(json, "content");
		this.author = JsonUtils.getStringSafe(json, "author");
		this.authorId = JsonUtils.getStringSafe(json, "userId");

		this.duration = JsonUtils.getInt(json, "duration");

		updateTime = JsonUtils.getLong(json, "updateTime");

		// A failure in the nested parts is printed and swallowed, and fields set above keep their
		// new values. Category and rating are replaced only when their keys are present; otherwise
		// the old values stay. Thumbnails are cleared first so that repeated calls do not pile up
		// entries.
		try {
			if (json.has("category")) {
				SearchSuggestion cat = new SearchSuggestion();
				cat.fromJson(json.getJSONObject("category"));
				this.category = cat;
			}

			this.thumbnails.clear();
			if (json.has("thumbnails")) {
				JSONArray ts = json.getJSONArray("thumbnails");
				for (int i = 0; i < ts.length(); i++) {
					Thumbnail t = new Thumbnail();
					t.fromJson(ts.getJSONObject(i));
					this.thumbnails.add(t);
				}
			}

			if (json.has("rateStat")) {
				VideoRating rs = new VideoRating();
				rs.fromJson(json.getJSONObject("rateStat"));
				this.rating = rs;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public JSONObject toJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();

			json.put("id", this.videoId);
			json.put("publishStr", this.publishedAt);

			if (category != null)
				json.put("category", category.toJson());

			json.put("title", this.title);
			json.put("content", this.description);
			json.put("author", this.author);
			json.put("userId", this.authorId);

			json.put("duration", this.duration);
			json.put("playlistId", this.playlistId);
			json.put("updateTime", this.updateTime);

			JSONArray array = new JSONArray();
			for (Iterator it = this.thumbnails.iterator(); it.hasNext();) {
				Thumbnail thumbnail = (Thumbnail) it.next();
				array.put(thumbnail.toJson());
			}
			json.put("thumbnails", array);

			if (rating != null)
				json.put("rateStat", rating.toJson());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	public String getDurationText() {
		if (this.durationText == null) {
			// The stored duration is multiplied by 1000 before formatting, so 90 is passed as
			// 90000.
			this.durationText = UiUtils.formatDuration(1000 * duration);
		}
		return durationText;
	}

	public String getPublishedText() {
		if (this.publishedText == null) {
			this.publishedText = UiUtils.formatDate(this.publishedAt);
		}

		return this.publishedText;
	}

	/**
	 * Joins the same two ids that equals compares, with a double colon, e.g. PL1 and abc give
	 * PL1::abc. A null id appears as the text null.
	 */
	public String getKey() {
		return playlistId + "::" + videoId;
	}

	/**
	 * Makes a shallow copy: thumbnails, category and rating are the same objects as in this video,
	 * so changing the copy's thumbnail list changes this one too. starred and the cached texts are
	 * not copied, so the copy starts with starred false and formats its texts again.
	 */
	public Video copy() {
		Video v = new Video();
		v.videoId = videoId;

		v.publishedAt = publishedAt;
		v.category = category;

		v.title = title;
		v.description = description;

		v.author = author;
		v.authorId = authorId;

		v.duration = duration;

		v.thumbnails = thumbnails;

		v.rating = rating;

		v.playlistId = playlistId;

		v.updateTime = updateTime;

		return v;
	}
}

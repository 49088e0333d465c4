/*
 * Builds request URLs for the site's JSON feeds, sends them through ApiClient and turns the
 * answers into model objects. Public calls chain page or url, then param for optional query
 * values, then get or send, then a parser. videoPage, playlistPage, channelPage and commentPage
 * all use entries to read a feed's entries and paging counts, while single-object answers go
 * through entry. Write calls wrap a small Atom fragment with the ATOM header. Calls without an
 * account pass null as the token.
 */
package com.lantelor.superyoutube.api;

import com.lantelor.superyoutube.error.ErrorResponseException;
import com.lantelor.superyoutube.extractor.JsonUtils;
import com.lantelor.superyoutube.extractor.YoutubeExtractor;
import com.lantelor.superyoutube.model.AuthorInfo;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.PlaylistPage;
import com.lantelor.superyoutube.model.CommentPage;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.ChannelPage;
import com.lantelor.superyoutube.model.SearchSuggestion;
import com.lantelor.superyoutube.model.StreamGroup;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Comment;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.model.VideoRating;
import com.lantelor.superyoutube.net.http.ApiClient;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The site's v2 feeds, read as JSON (alt=json). Every page answer carries the total result count
 * in totalResults and the echoed 1-based start index in startIndex. Failures are unchecked:
 * AuthorizationException for a refused token, NetworkException for I/O, ErrorResponseException
 * for anything else.
 */
public class YouTubeApi {

	/**
	 * Every request URL starts here; url appends v=2 and alt=json to the path.
	 */
	private static final String FEEDS = "http://gdata.youtube.com/feeds/api/";

	/**
	 * Prefix for every POST body. It declares the Atom and yt namespaces so that fragments such as
	 * yt:rating and yt:username are valid; send closes it with </entry>.
	 */
	private static final String ATOM = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<entry xmlns=\"http://www.w3.org/2005/Atom\" xmlns:yt=\"http://gdata.youtube.com/schemas/2007\">";

	/**
	 * Group 1 captures 11 word characters or hyphens after ?v=, &v=, /v/, /embed/ or the
	 * short-link host. For example, text ending watch?v=abcdefghijk yields abcdefghijk.
	 */
	private static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/v/|/embed/)([\\w-]{11})");

	public static VideoPage searchVideos(String region, String query, String time, String order, int start, int max) {
		// Parameters are appended in the order q, time, orderby, restriction, so a null order
		// sends no orderby at all.
		return videoPage(get(param(param(param(param(page("videos", start, max), "q", query), "time", time),
				"orderby", order), "restriction", region), null));
	}

	public static VideoPage getVideosByCategory(String region, String category, String time, String order, int start, int max) {
		return videoPage(get(param(param(param(param(page("videos", start, max), "category", category), "time", time),
				"orderby", order), "restriction", region), null));
	}

	public static VideoPage getStandardFeed(String region, String feed, String time, int start, int max) {
		// With region US and feed top_rated the path is standardfeeds/US/top_rated. A null or
		// empty region drops that segment, giving standardfeeds/top_rated.
		String path = "standardfeeds/" + (region == null || region.length() == 0 ? "" : region + "/") + feed;
		return videoPage(get(param(page(path, start, max), "time", time), null));
	}

	public static VideoPage getRelatedVideos(String region, String videoId, int start, int max) {
		// Here the region becomes the restriction parameter, not a path segment as in
		// getStandardFeed.
		return videoPage(get(param(page("videos/" + videoId + "/related", start, max), "restriction", region), null));
	}

	public static VideoPage getUploads(String userId, int start, int max) {
		return videoPage(get(page("users/" + userId + "/uploads", start, max), null));
	}

	public static VideoPage getPlaylistVideos(String token, String playlistId, int start, int max) {
		// Read by UserPlaylistDetailCallback 16 at a time and by UserPlaylistItemsCallback with
		// its pageSize of 50.
		return videoPage(get(page("playlists/" + playlistId, start, max), token));
	}

	/**
	 * WatchLaterItemsCallback pages through this feed with the task's offset and pageSize.
	 */
	public static VideoPage getWatchLater(String token, int start, int max) {
		return videoPage(get(page("users/default/watch_later", start, max), token));
	}

	public static VideoPage getFavorites(String token, int start, int max) {
		return videoPage(get(page("users/default/favorites", start, max), token));
	}

	/**
	 * WatchHistoryCallback reads this 16 at a time, starting at the task's page.
	 */
	public static VideoPage getWatchHistory(String token, int start, int max) {
		return videoPage(get(page("users/default/watch_history", start, max), token));
	}

	public static VideoPage getRecommendations(String token, int start, int max) {
		return videoPage(get(page("users/default/recommendations", start, max), token));
	}

	/**
	 * The new uploads of the channels the account subscribes to.
	 */
	public static VideoPage getSubscriptionVideos(String token, int start, int max) {
		// SubscriptionVideosCallback reads this 16 at a time from the task's offset.
		return videoPage(get(page("users/default/newsubscriptionvideos", start, max), token));
	}

	public static PlaylistPage getUserPlaylists(String token, int start, int max) {
		// Kind 1 marks the account's own playlists, the only kind UserPlaylistItemsCallback
		// fetches.
		return playlistPage(get(page("users/default/playlists", start, max), token), 1);
	}

	public static PlaylistPage getPlaylistsOfUser(String userId, int start, int max) {
		// Another user's playlists and search results get kind 2, so UserPlaylistItemsCallback
		// answers them with an empty list.
		return playlistPage(get(page("users/" + userId + "/playlists", start, max), null), 2);
	}

	public static PlaylistPage searchPlaylists(String query, int start, int max) {
		return playlistPage(get(param(page("playlists/snippets", start, max), "q", query), null), 2);
	}

	public static ChannelPage searchChannels(String query, int start, int max) {
		// false leaves subscriptionId unset on search results.
		return channelPage(get(param(page("channels", start, max), "q", query), null), false);
	}

	public static ChannelPage getSubscriptions(String token, int start, int max) {
		// true makes parseChannel fill subscriptionId, the value that unsubscribe takes.
		return channelPage(get(page("users/default/subscriptions", start, max), token), true);
	}

	public static CommentPage getComments(String videoId, int start, int max) {
		return commentPage(get(page("videos/" + videoId + "/comments", start, max), null));
	}

	public static Video getVideo(String videoId) {
		// A single-video answer holds one entry object; entry throws when it is missing.
		return parseVideo(entry(get(url("videos/" + videoId), null)));
	}

	/**
	 * Takes the video id from a watch, youtu.be, /v/ or /embed/ link inside the text, or the text
	 * itself when it is a bare id.
	 */
	public static Video getVideoByUrl(String text) {
		// A null text is matched as empty, so it falls through to the exception, whose message
		// then ends in null.
		Matcher m = VIDEO_ID.matcher(text == null ? "" : text);
		if (m.find()) {
			return getVideo(m.group(1));
		}
		// Only reached when no link form matched. Surrounding spaces are trimmed, so " abcdefghijk
		// " is accepted.
		if (text != null && text.trim().matches("[\\w-]{11}")) {
			return getVideo(text.trim());
		}
		throw new ErrorResponseException("No video id in " + text);
	}

	public static StreamGroup getVideoInfo(String videoId) {
		try {
			// The checked UnsupportedEncodingException is rethrown as the unchecked
			// ErrorResponseException, keeping only its message.
			return YoutubeExtractor.fetchVideoInfo(videoId);
		} catch (UnsupportedEncodingException e) {
			throw new ErrorResponseException(e.getMessage());
		}
	}

	public static Channel getChannel(String userId) {
		// false leaves subscriptionId unset.
		return parseChannel(entry(get(url("users/" + userId), null)), false);
	}

	/**
	 * profileUrl is a user's profile feed (…/feeds/api/users/<id>); returns its avatar image URL.
	 */
	public static String getThumbnailUrl(String profileUrl) {
		// The query is appended here rather than through url because profileUrl is already a full
		// feed address.
		return JsonUtils.getStringSafe(entry(get(profileUrl + "?v=2&alt=json", null)).optJSONObject("media$thumbnail"), "url");
	}

	public static AuthorInfo getUserProfile(String token) {
		JSONObject entry = entry(get(url("users/default"), token));
		AuthorInfo info = new AuthorInfo();
		// displayName prefers the account's display name and falls back to the author name.
		info.name = displayName(entry);
		// the drawer shows url as the account label
		info.url = info.name;
		info.location = text(entry, "yt$location");
		info.avatar = JsonUtils.getStringSafe(entry.optJSONObject("media$thumbnail"), "url");
		return info;
	}

	public static Comment postComment(String text, String videoId, String token) {
		// The text is escaped before going inside <content>, and the answer's entry is parsed back
		// into a Comment.
		return parseComment(entry(json(send("POST", url("videos/" + videoId + "/comments"), token,
				"<content>" + escape(text) + "</content>"))));
	}

	public static void rateVideo(String videoId, boolean like, String token) {
		// true sends value like and false sends dislike. The answer body is not parsed, so any
		// reply text is accepted.
		send("POST", url("videos/" + videoId + "/ratings"), token,
				"<yt:rating value=\"" + (like ? "like" : "dislike") + "\"/>");
	}

	public static Channel subscribe(String userId, String token) {
		// The answer is parsed with subscription true, so the returned Channel carries the
		// subscriptionId that unsubscribe needs.
		return parseChannel(entry(json(send("POST", url("users/default/subscriptions"), token,
				"<category scheme=\"http://gdata.youtube.com/schemas/2007/subscriptiontypes.cat\" term=\"channel\"/>"
						+ "<yt:username>" + escape(userId) + "</yt:username>"))), true);
	}

	public static void unsubscribe(String subscriptionId, String token) {
		// DELETE sends no body: a null entryBody reaches ApiClient as null.
		send("DELETE", url("users/default/subscriptions/" + subscriptionId), token, null);
	}

	public static void addToPlaylist(String playlistId, String videoId, String token) {
		// addToPlaylist, addFavorite and addToWatchLater send the same escaped <id> body and
		// differ only in the target feed.
		send("POST", url("playlists/" + playlistId), token, "<id>" + escape(videoId) + "</id>");
	}

	public static void addFavorite(String videoId, String token) {
		send("POST", url("users/default/favorites"), token, "<id>" + escape(videoId) + "</id>");
	}

	public static void addToWatchLater(String videoId, String token) {
		send("POST", url("users/default/watch_later"), token, "<id>" + escape(videoId) + "</id>");
	}

	// ---- request form

	private static String url(String path) {
		// For example, url("users/default") gives FEEDS followed by users/default?v=2&alt=json.
		return FEEDS + path + "?v=2&alt=json";
	}

	private static String page(String path, int start, int max) {
		// page("videos", 17, 16) appends &start-index=17&max-results=16 after url's query.
		return url(path) + "&start-index=" + start + "&max-results=" + max;
	}

	/** Appends the parameter unless its value is null or empty. */
	private static String param(String url, String name, String value) {
		// Only the value goes through ApiClient.encode; the name is appended as given.
		return value == null || value.length() == 0 ? url : url + "&" + name + "=" + ApiClient.encode(value);
	}

	private static JSONObject get(String url, String token) {
		// Every GET answer must be JSON; json throws otherwise.
		return json(send("GET", url, token, null));
	}

	/** A POST body is the inside of an Atom entry. */
	private static String send(String method, String url, String token, String entryBody) {
		// A null entryBody means no body. Otherwise, for example, <id>x</id> becomes ATOM +
		// <id>x</id> + </entry>.
		return ApiClient.create().request(method, url, token, entryBody == null ? null : ATOM + entryBody + "</entry>");
	}

	private static JSONObject json(String result) {
		try {
			// A non-JSON answer is thrown as an ErrorResponseException carrying the whole answer
			// text as its message.
			return new JSONObject(result);
		} catch (JSONException e) {
			throw new ErrorResponseException(result);
		}
	}

	private static String escape(String text) {
		// & is replaced first; replacing it later would turn the &lt; just produced into &amp;lt;.
		// For example, a<b&c becomes a&lt;b&amp;c.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---- answers

	private static JSONObject entry(JSONObject json) {
		// optJSONObject gives null for a missing or non-object entry, which becomes an exception
		// here.
		JSONObject entry = json.optJSONObject("entry");
		if (entry == null) {
			throw new ErrorResponseException("No entry in the answer");
		}
		return entry;
	}

	/** The text of a child element ({"$t": ...}), or null. */
	private static String text(JSONObject json, String key) {
		return json == null ? null : JsonUtils.getStringSafe(json.optJSONObject(key), "$t");
	}

	private static int count(JSONObject feed, String key) {
		// A missing feed counts as 0, which the tasks treat as an empty result.
		return feed == null ? 0 : JsonUtils.getInt(feed.optJSONObject(key), "$t");
	}

	private static JSONObject author(JSONObject entry) {
		JSONArray authors = entry.optJSONArray("author");
		// Only the first author is used. This returns null when the array is absent, and text then
		// returns null for it.
		return authors == null ? null : authors.optJSONObject(0);
	}

	private static String displayName(JSONObject entry) {
		String name = JsonUtils.getStringSafe(entry.optJSONObject("yt$username"), "display");
		// The yt$username display value wins; the author name is the fallback.
		return name != null ? name : text(author(entry), "name");
	}

	private static void addThumbnails(JSONObject group, List thumbnails) {
		JSONArray items = group == null ? null : group.optJSONArray("media$thumbnail");
		// A null group or a missing thumbnail array adds nothing. Each thumbnail gets its url,
		// width and height, plus a type computed by Thumbnail.qualityOf from the size.
		for (int i = 0; items != null && i < items.length(); i++) {
			Thumbnail t = new Thumbnail();
			t.url = JsonUtils.getStringSafe(items.optJSONObject(i), "url");
			t.width = JsonUtils.getInt(items.optJSONObject(i), "width");
			t.height = JsonUtils.getInt(items.optJSONObject(i), "height");
			t.type = Thumbnail.qualityOf(t.width, t.height);
			thumbnails.add(t);
		}
	}

	private static VideoPage videoPage(JSONObject json) {
		VideoPage result = new VideoPage();
		// paging[0] is the total and paging[1] is the start index, in the order that entries
		// returns them.
		int[] paging = entries(json, result.items, YouTubeApi::parseVideo);
		result.totalResults = paging[0];
		result.startIndex = paging[1];
		return result;
	}

	private static PlaylistPage playlistPage(JSONObject json, int kind) {
		PlaylistPage result = new PlaylistPage();
		int[] paging = entries(json, result.items, entry -> {
			Playlist playlist = parsePlaylist(entry);
			// Every playlist on the page gets the kind passed in by the public call.
			playlist.kind = kind;
			return playlist;
		});
		result.totalResults = paging[0];
		result.startIndex = paging[1];
		return result;
	}

	private static ChannelPage channelPage(JSONObject json, boolean subscriptions) {
		ChannelPage result = new ChannelPage();
		int[] paging = entries(json, result.items, entry -> parseChannel(entry, subscriptions));
		result.totalResults = paging[0];
		result.startIndex = paging[1];
		return result;
	}

	private static CommentPage commentPage(JSONObject json) {
		CommentPage result = new CommentPage();
		int[] paging = entries(json, result.items, YouTubeApi::parseComment);
		result.totalResults = paging[0];
		result.startIndex = paging[1];
		return result;
	}

	/**
	 * Adds the feed's entries, parsed, to items, and returns the paging fields the page classes
	 * keep: the total results and the echoed start index.
	 */
	private static int[] entries(JSONObject json, List items, Function<JSONObject, Object> parse) {
		// A missing feed gives no items and {0, 0}. A feed without an entry array adds no items
		// but still reads its counts.
		JSONObject feed = json.optJSONObject("feed");
		JSONArray entries = feed == null ? null : feed.optJSONArray("entry");
		for (int i = 0; entries != null && i < entries.length(); i++) {
			items.add(parse.apply(entries.optJSONObject(i)));
		}
		// For example, a feed with totalResults 900 and startIndex 17 returns {900, 17}.
		return new int[] {count(feed, "openSearch$totalResults"), count(feed, "openSearch$startIndex")};
	}

	private static Video parseVideo(JSONObject entry) {
		JSONObject group = entry.optJSONObject("media$group");
		Video video = new Video();
		// the entry id of a favorite, history or playlist entry is not the video id
		video.videoId = text(group, "yt$videoid");
		video.title = text(entry, "title");
		video.description = text(group, "media$description");
		video.author = text(author(entry), "name");
		video.authorId = text(author(entry), "yt$userId");
		// Without a media group the duration is 0.
		video.duration = group == null ? 0 : JsonUtils.getInt(group.optJSONObject("yt$duration"), "seconds");
		video.publishedAt = text(group, "yt$uploaded");
		// The upload time from the media group is preferred, and the entry's published time fills
		// in when it is absent.
		if (video.publishedAt == null) {
			video.publishedAt = text(entry, "published");
		}
		addThumbnails(group, video.thumbnails);

		VideoRating rating = new VideoRating();
		// Average and rater count come from gd$rating, views and favorites from yt$statistics, and
		// likes and dislikes from yt$rating.
		rating.average = (float) JsonUtils.getDouble(entry.optJSONObject("gd$rating"), "average");
		rating.count = JsonUtils.getInt(entry.optJSONObject("gd$rating"), "numRaters");
		rating.views = JsonUtils.getInt(entry.optJSONObject("yt$statistics"), "viewCount");
		rating.favorites = JsonUtils.getInt(entry.optJSONObject("yt$statistics"), "favoriteCount");
		rating.likes = JsonUtils.getInt(entry.optJSONObject("yt$rating"), "numLikes");
		rating.dislikes = JsonUtils.getInt(entry.optJSONObject("yt$rating"), "numDislikes");
		video.rating = rating;

		JSONArray categories = entry.optJSONArray("category");
		// If several categories use a scheme ending in categories.cat, the last one wins; other
		// schemes are skipped.
		for (int i = 0; categories != null && i < categories.length(); i++) {
			JSONObject c = categories.optJSONObject(i);
			String scheme = JsonUtils.getStringSafe(c, "scheme");
			if (scheme != null && scheme.endsWith("categories.cat")) {
				video.category = new SearchSuggestion();
				video.category.term = JsonUtils.getStringSafe(c, "term");
				video.category.label = JsonUtils.getStringSafe(c, "label");
			}
		}
		// marks the details as fresh (VideoRefreshTask reloads after an hour)
		video.updateTime = System.currentTimeMillis();
		return video;
	}

	private static Playlist parsePlaylist(JSONObject entry) {
		JSONObject group = entry.optJSONObject("media$group");
		Playlist playlist = new Playlist();
		// The id comes from yt$playlistId, the value later passed to getPlaylistVideos.
		playlist.stringId = text(entry, "yt$playlistId");
		playlist.title = text(entry, "title");
		playlist.description = text(entry, "summary");
		// summary is preferred, and the media group description fills in when it is absent.
		if (playlist.description == null) {
			playlist.description = text(group, "media$description");
		}
		playlist.author = text(author(entry), "name");
		playlist.userId = text(author(entry), "yt$userId");
		playlist.videoCount = JsonUtils.getInt(entry.optJSONObject("yt$countHint"), "$t");
		playlist.publishedAt = text(entry, "published");
		addThumbnails(group, playlist.thumbnails);
		return playlist;
	}

	private static Channel parseChannel(JSONObject entry, boolean subscription) {
		Channel channel = new Channel();
		channel.userId = text(entry, "yt$userId");
		// A channel entry may carry yt$userId directly; otherwise the first author's id is used.
		if (channel.userId == null) {
			channel.userId = text(author(entry), "yt$userId");
		}
		// id is the userId prefixed with UC.
		channel.id = "UC" + channel.userId;
		channel.author = displayName(entry);
		channel.title = text(entry, "title");
		// both names are read for the channel header text
		channel.description = text(entry, "summary");
		channel.summary = channel.description;
		JSONObject stats = entry.optJSONObject("yt$statistics");
		// Statistics are read from yt$statistics, or from yt$channelStatistics when the former is
		// absent.
		if (stats == null) {
			stats = entry.optJSONObject("yt$channelStatistics");
		}
		channel.subscriberCount = JsonUtils.getInt(stats, "subscriberCount");
		// totalUploadViews is used when the statistics have it; otherwise viewCount is used.
		channel.viewCount = JsonUtils.getInt(stats, stats != null && stats.has("totalUploadViews") ? "totalUploadViews" : "viewCount");
		JSONArray links = entry.optJSONArray("gd$feedLink");
		for (int i = 0; links != null && i < links.length(); i++) {
			String rel = JsonUtils.getStringSafe(links.optJSONObject(i), "rel");
			// The last gd$feedLink whose rel ends with uploads sets videoCount from its countHint.
			if (rel != null && rel.endsWith("uploads")) {
				channel.videoCount = JsonUtils.getInt(links.optJSONObject(i), "countHint");
			}
		}
		if (subscription) {
			String id = text(entry, "id");
			// Keeps the part after the last ':' or '/'. For example, x:y:subscription:AB12 gives
			// AB12, and an id with neither character is kept whole, since -1 + 1 is 0.
			channel.subscriptionId = id == null ? null : id.substring(Math.max(id.lastIndexOf(':'), id.lastIndexOf('/')) + 1);
		}
		channel.thumbnail = JsonUtils.getStringSafe(entry.optJSONObject("media$thumbnail"), "url");
		return channel;
	}

	private static Comment parseComment(JSONObject entry) {
		Comment comment = new Comment();
		// The comment text comes from the entry's content element.
		comment.description = text(entry, "content");
		comment.name = text(author(entry), "name");
		// the comment list shows location as the author
		comment.location = comment.name;
		comment.userId = text(author(entry), "yt$userId");
		return comment;
	}
}

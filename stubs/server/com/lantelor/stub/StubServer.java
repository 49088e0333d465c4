/*
 * Answers from local data only, with fewer checks than the services it stands in for. No sign-in
 * page is shown and no OAuth client is verified. Access tokens never lapse, thumbnails are
 * single-colour JPEGs, and streams are filler bytes.
 */
package com.lantelor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in (tests and the start command only) for every server the app talks to: the video site's v2
 * "gdata" feeds (gdata.youtube.com/feeds/api/...), its desktop and mobile watch pages (www/m.youtube.com/watch),
 * its stream host (/videoplayback) and thumbnails (/vi/...), Google's OAuth 2 endpoints
 * (accounts.google.com/o/oauth2/auth and /token) and the app's stats/error collector (collector.example/send_stat,
 * /send_error). All hosts map to this one server (system property superyoutube.host = {@link #baseUrl()}).
 * Every answer is computed from the data set data.json beside this file and from the writes received.
 *
 * Java API: {@code start(port)} (0 = any free port), {@code baseUrl()} = http://127.0.0.1:&lt;port&gt;, {@code stop()};
 * for tests: {@code received("/send_stat"|"/send_error")} = the form-field maps posted there, in order;
 * {@code users()} / {@code user(id)} (fields id, name, accessToken, refreshToken, favorites, watchLater, history,
 * subscriptions = subscription id -> channel user id); {@code video(id)} (likes, dislikes, views, ...);
 * {@code comments(videoId)} (newest first); {@code playlist(id)} (owner, title, videos); {@code issueToken(userId)}
 * = a new valid access token; {@code revoke(token)} = an access or refresh token stops being valid (next use: 401
 * or invalid_grant). Objects are live: read them after the request has been answered.
 *
 * Routes: /feeds/api/videos[?q&category&time&orderby&restriction], videos/ID[/related|/comments|
 * /ratings], standardfeeds[/REGION]/{most_popular,most_viewed (views), top_rated (rating), most_recent (published),
 * on_the_web (favorites; no time filter)}, users/ID|default[/uploads|playlists|favorites|watch_later|watch_history|
 * recommendations|newsubscriptionvideos|subscriptions[/SUBID]], playlists/ID, playlists/snippets?q, channels?q;
 * every feed takes start-index (1-based) and max-results (default 25, at most 50). Bearer tokens: a bad token
 * on any /feeds request is 401; users/default/*, private lists and every write need one (401 without).
 * OAuth: GET /o/oauth2/auth redirects to REDIRECT_URI/?code=CODE for the first user, or for the user named by
 * login_hint (id or display name); deny=1, or a login_hint naming nobody, redirects to REDIRECT_URI/?error=access_denied
 * (REDIRECT_URI = the redirect_uri parameter, default http://localhost). POST /o/oauth2/token exchanges a code
 * (once; answer carries a new refresh_token) or a refresh_token; else 400 {"error":"invalid_grant"}.
 * Restricted video (data "restricted", or the streams a test lists in Video.scrambled): the desktop page's map
 * entries of those streams start with s=SCRAMBLED instead of carrying sig=, so the app must read the mobile page,
 * whose entries carry "sig" (scrambled) beside the one-line function decipher(a) that undoes the scrambling;
 * /videoplayback answers 403 for those streams unless signature= is the deciphered value (for other streams
 * signature= is optional, but must be right when given; the desktop map gives it plainly as sig=).
 *
 * JSON served (v2 alt=json; text values are {"$t":...}; counts are JSON numbers; dates yyyy-MM-dd'T'HH:mm:ss.SSS'Z'):
 * feed: {"feed":{id,updated,title,[yt$playlistId,author],openSearch$totalResults,openSearch$startIndex (echo),
 *   openSearch$itemsPerPage,"entry":[...] (always present, [] when empty)}}; single: {"entry":{...}}.
 * video entry: id, published, updated, category[] ({scheme ...#kind}, {scheme .../categories.cat, term, label}), title,
 *   link[], author[0]{name,uri,yt$userId}, gd$comments.gd$feedLink{href,countHint}, media$group{media$category[],
 *   media$description, media$keywords, media$thumbnail[]{url,width,height,yt$name} (120x90, 320x180, 480x360),
 *   media$title, yt$duration{seconds}, yt$uploaded, yt$uploaderId, yt$videoid, [media$restriction]},
 *   gd$rating{average,max,min,numRaters}, yt$statistics{favoriteCount,viewCount}, yt$rating{numLikes,numDislikes};
 *   in playlist feeds also yt$position; favorites/watch_later/history/playlist entries have their own entry id.
 * profile / channel / subscription entry: id (subscription: ends in ":subscription:SUBID"), published, updated,
 *   category[0] (#userProfile, #channel, #subscription), title (display name), summary, author[0],
 *   gd$feedLink[]{rel ...#user.uploads / #user.playlists, href, countHint}, media$thumbnail{url} (88x88 avatar),
 *   yt$channelId ("UC"+user id), yt$location, yt$statistics{subscriberCount,viewCount,totalUploadViews},
 *   yt$channelStatistics{subscriberCount,viewCount}, yt$userId, yt$username{$t (user id), display}.
 * playlist entry: id, published, updated, category[0] (#playlistLink), title, summary, content{src}, author[0],
 *   yt$countHint, yt$playlistId, media$group{media$description, media$thumbnail[] (of its first video)}.
 * comment entry: id, published, updated, category[0] (#comment), title, content, author[0], yt$channelId, yt$videoid.
 * token answer: {"access_token","token_type":"Bearer","expires_in":3600[,"refresh_token"]}.
 */
public final class StubServer {

	public static final class User {
		public String id, name, location, summary, accessToken, refreshToken;
		public long subscribers, views, joined;
		public final List<String> favorites = new ArrayList<>(), watchLater = new ArrayList<>(), history = new ArrayList<>();
		public final Map<String, String> subscriptions = new LinkedHashMap<>();
	}

	public static final class Video {
		public String id, title, description, keywords, userId, category;
		public long published, duration, views, favorites, likes, dislikes;
		/** The streams whose desktop map entry is scrambled: all of a restricted video's. */
		public List<String> scrambled;
		public List<String> regions, itags;
	}

	public static final class Playlist {
		public String id, owner, title, description;
		public long published;
		public final List<String> videos = new ArrayList<>();
	}

	public static final class Comment {
		public String id, videoId, userId, text;
		public long published;
	}

	private static final class Fail extends RuntimeException {
		final int code;
		Fail(int code, String message) { super(message); this.code = code; }
	}

	private record Resp(int code, String type, byte[] body, Map<String, String> headers) {}

	private static final String GD = "http://gdata.youtube.com/schemas/2007", KIND = "http://schemas.google.com/g/2005#kind";
	private static final long DAY = 86400000L;
	private static final String FALLBACK_HOST = "tc.v1.cache1.example";
	private static final Map<String, String> FEEDS = Map.of("most_popular", "viewCount", "most_viewed", "viewCount",
			"top_rated", "rating", "most_recent", "published", "on_the_web", "favorites");
	private static final Map<String, int[]> THUMBS = Map.of("default.jpg", new int[] {120, 90},
			"mqdefault.jpg", new int[] {320, 180}, "hqdefault.jpg", new int[] {480, 360});
	/** The decipher steps of the mobile page; scramble() applies their inverse. */
	private static final String[] STEPS = {"a.reverse();", "a=a.slice(2);", "swap(a,17);", "a.splice(0,3);", "a.reverse();", "swap(a,41);"};

	private final HttpServer http;
	private final ExecutorService pool;
	private final String base;
	private final Random random = new Random();
	private final Map<String, User> users = new LinkedHashMap<>();
	private final Map<String, Video> videos = new LinkedHashMap<>();
	private final Map<String, Playlist> playlists = new LinkedHashMap<>();
	private final List<Comment> comments = new ArrayList<>();
	private final Map<String, String> categories = new HashMap<>();
	private final Map<String, Map<String, Object>> streams = new HashMap<>();
	private final Map<String, String> tokens = new HashMap<>(), refreshTokens = new HashMap<>(), codes = new HashMap<>();
	private final Map<String, String> ratings = new HashMap<>();
	private final Map<String, byte[]> blobs = new HashMap<>();
	private final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();

	public static StubServer start(int port) {
		try {
			StubServer s = new StubServer(port);
			s.http.start();
			return s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String baseUrl() { return base; }

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public List<Map<String, String>> received(String path) {
		return received.getOrDefault(path, Collections.emptyList());
	}

	public synchronized List<User> users() { return new ArrayList<>(users.values()); }

	public synchronized User user(String id) { return users.get(id); }

	public synchronized Video video(String id) { return videos.get(id); }

	public synchronized Playlist playlist(String id) { return playlists.get(id); }

	public synchronized List<Comment> comments(String videoId) {
		return comments.stream().filter(c -> c.videoId.equals(videoId))
				.sorted(Comparator.comparingLong((Comment c) -> -c.published)).collect(Collectors.toList());
	}

	public synchronized String issueToken(String userId) {
		String token = "ya29." + hex(12);
		tokens.put(token, userId);
		return token;
	}

	public synchronized void revoke(String token) {
		tokens.remove(token);
		refreshTokens.remove(token);
	}

	@SuppressWarnings("unchecked")
	private StubServer(int port) throws IOException {
		Map<String, Object> d;
		try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
			d = (Map<String, Object>) parse(new String(in.readAllBytes(), UTF_8), new int[1]);
		}
		long now = System.currentTimeMillis();
		((Map<String, Object>) d.get("categories")).forEach((k, v) -> categories.put(k, (String) v));
		for (Object o : (List<Object>) d.get("streams")) {
			streams.put(str(o, "itag"), (Map<String, Object>) o);
		}
		List<User> byIndex = new ArrayList<>();
		for (Object o : (List<Object>) d.get("users")) {
			User u = new User();
			u.id = str(o, "id"); u.name = str(o, "name"); u.location = str(o, "location"); u.summary = str(o, "summary");
			u.accessToken = str(o, "token"); u.refreshToken = str(o, "refresh");
			u.subscribers = num(o, "subscribers"); u.views = num(o, "views"); u.joined = ago(o, now);
			u.favorites.addAll(strs(o, "favorites")); u.watchLater.addAll(strs(o, "watch_later")); u.history.addAll(strs(o, "history"));
			tokens.put(u.accessToken, u.id);
			refreshTokens.put(u.refreshToken, u.id);
			users.put(u.id, u);
			byIndex.add(u);
		}
		for (Object o : (List<Object>) d.get("users")) {
			((Map<String, Object>) ((Map<String, Object>) o).get("subscriptions")).forEach((sub, i) ->
					users.get(str(o, "id")).subscriptions.put(sub, byIndex.get(((Number) i).intValue()).id));
		}
		for (Object o : (List<Object>) d.get("videos")) {
			Video v = new Video();
			v.id = str(o, "id"); v.title = str(o, "title"); v.description = str(o, "desc"); v.keywords = str(o, "kw");
			v.userId = byIndex.get((int) num(o, "user")).id; v.category = str(o, "cat"); v.published = ago(o, now);
			v.duration = num(o, "dur"); v.views = num(o, "views"); v.favorites = num(o, "favs");
			v.likes = num(o, "likes"); v.dislikes = num(o, "dislikes");
			v.regions = strs(o, "regions");
			v.itags = strs(o, "itags").isEmpty() ? List.of("18", "36", "17") : strs(o, "itags");
			v.scrambled = Boolean.TRUE.equals(((Map<?, ?>) o).get("restricted")) ? v.itags : List.of();
			videos.put(v.id, v);
		}
		for (Object o : (List<Object>) d.get("playlists")) {
			Playlist p = new Playlist();
			p.id = str(o, "id"); p.owner = byIndex.get((int) num(o, "owner")).id; p.title = str(o, "title");
			p.description = str(o, "desc"); p.published = ago(o, now);
			p.videos.addAll(strs(o, "videos"));
			playlists.put(p.id, p);
		}
		for (Object o : (List<Object>) d.get("comments")) {
			Comment c = new Comment();
			c.id = hex(8); c.videoId = str(o, "video"); c.userId = byIndex.get((int) num(o, "user")).id;
			c.text = str(o, "text"); c.published = ago(o, now);
			comments.add(c);
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::handle);
	}

	// ---- request handling ------------------------------------------------------------------------------

	private static final class Req {
		final String method, path, body, auth, range;
		final Map<String, String> query;

		Req(HttpExchange x) throws IOException {
			method = x.getRequestMethod();
			path = x.getRequestURI().getPath();
			query = form(x.getRequestURI().getRawQuery());
			body = new String(x.getRequestBody().readAllBytes(), UTF_8);
			auth = x.getRequestHeaders().getFirst("Authorization");
			range = x.getRequestHeaders().getFirst("Range");
		}

		String q(String key) { return query.get(key); }

		int num(String key, int fallback) {
			try { return Integer.parseInt(query.get(key)); } catch (RuntimeException e) { return fallback; }
		}

		boolean is(String m) { return method.equalsIgnoreCase(m); }
	}

	private void handle(HttpExchange x) throws IOException {
		Resp res;
		try {
			Req r = new Req(x);
			synchronized (this) {
				res = route(r);
			}
		} catch (Fail f) {
			res = new Resp(f.code, "text/plain; charset=UTF-8", f.getMessage().getBytes(UTF_8), Map.of());
		} catch (Exception e) {
			e.printStackTrace();
			res = new Resp(500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF_8), Map.of());
		}
		x.getResponseHeaders().set("Content-Type", res.type);
		res.headers.forEach((k, v) -> x.getResponseHeaders().set(k, v));
		x.sendResponseHeaders(res.code, res.body.length == 0 ? -1 : res.body.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(res.body);
		}
	}

	private Resp route(Req r) throws IOException {
		String[] s = r.path.substring(1).split("/");
		switch (s[0]) {
		case "feeds":
			if (s.length > 2 && s[1].equals("api")) {
				return api(r, Arrays.asList(s).subList(2, s.length), bearer(r));
			}
			break;
		case "watch":
			return watch(r);
		case "videoplayback":
			return playback(r);
		case "vi":
			if (s.length == 3 && videos.containsKey(s[1]) && THUMBS.containsKey(s[2])) {
				return image(s[1], THUMBS.get(s[2])[0], THUMBS.get(s[2])[1]);
			}
			break;
		case "avatar":
			if (s.length == 2 && s[1].endsWith(".jpg") && users.containsKey(s[1].substring(0, s[1].length() - 4))) {
				return image(s[1], 88, 88);
			}
			break;
		case "o":
			return oauth(r);
		case "send_stat":
		case "send_error":
			if (r.is("POST")) {
				received.computeIfAbsent(r.path, k -> new CopyOnWriteArrayList<>()).add(form(r.body));
				return new Resp(200, "text/plain", "OK".getBytes(UTF_8), Map.of());
			}
			break;
		default:
		}
		throw new Fail(404, "Not Found");
	}

	private Resp api(Req r, List<String> seg, User me) {
		String type = seg.get(0), key = seg.size() > 1 ? seg.get(1) : null, part = seg.size() > 2 ? seg.get(2) : null;
		if (seg.size() > (type.equals("users") && "subscriptions".equals(part) ? 4 : 3)) {
			throw new Fail(404, "Not Found");
		}
		switch (type) {
		case "videos": {
			if (key == null) {
				return feed(r, "Videos", videoEntries(select(r, null, r.q("orderby"), true), null));
			}
			Video v = video(key, 404);
			if (part == null) {
				return answer(200, o("entry", videoEntry(v, null)));
			} else if (part.equals("related")) {
				Set<String> kw = keywords(v);
				List<Video> rel = videos.values().stream()
						.filter(o -> o != v && allowed(o, r.q("restriction")) && (o.category.equals(v.category) || shared(kw, o) > 0))
						.sorted(Comparator.comparingInt((Video o) -> -shared(kw, o)).thenComparingLong(o -> -o.views))
						.collect(Collectors.toList());
				return feed(r, "Videos related to '" + v.title + "'", videoEntries(rel, null));
			} else if (part.equals("comments")) {
				if (r.is("POST")) {
					Comment cm = new Comment();
					cm.id = hex(8); cm.videoId = v.id; cm.userId = need(me).id; cm.published = System.currentTimeMillis();
					if ((cm.text = xml(r.body, "content")) == null || cm.text.isEmpty()) {
						throw new Fail(400, "Missing content");
					}
					comments.add(cm);
					return answer(201, o("entry", commentEntry(cm)));
				}
				return feed(r, "Comments on '" + v.title + "'", map(comments(v.id), this::commentEntry));
			} else if (part.equals("ratings") && r.is("POST")) {
				String value = match(r.body, "value=['\"](like|dislike)['\"]");
				need(me);
				if (value == null) {
					throw new Fail(400, "Invalid rating");
				}
				String old = ratings.put(me.id + "/" + v.id, value);
				if (!value.equals(old)) {
					v.likes += (value.equals("like") ? 1 : 0) - ("like".equals(old) ? 1 : 0);
					v.dislikes += (value.equals("dislike") ? 1 : 0) - ("dislike".equals(old) ? 1 : 0);
				}
				return answer(201, o("entry", videoEntry(v, null)));
			}
			break;
		}
		case "standardfeeds": {
			String id = seg.get(seg.size() - 1), order = FEEDS.get(id);
			if (order == null || seg.size() > 3) {
				throw new Fail(404, "Feed not found");
			}
			return feed(r, id, videoEntries(select(r, seg.size() == 3 ? key : null, order, !id.equals("on_the_web")), null));
		}
		case "users": {
			User u = "default".equals(key) ? need(me) : profile(key);
			if (part == null) {
				return answer(200, o("entry", userEntry(u, "userProfile", null, null)));
			}
			switch (part) {
			case "uploads":
				return feed(r, "Uploads by " + u.name, videoEntries(uploads(u), null));
			case "playlists":
				return feed(r, "Playlists of " + u.name, map(playlists.values().stream()
						.filter(p -> p.owner.equals(u.id)).collect(Collectors.toList()), this::playlistEntry));
			case "subscriptions":
				if (r.is("DELETE")) {
					mine(u, me);
					if (seg.size() < 4 || u.subscriptions.remove(seg.get(3)) == null) {
						throw new Fail(404, "Subscription not found");
					}
					return new Resp(200, "text/plain", new byte[0], Map.of());
				}
				if (r.is("POST")) {
					mine(u, me);
					User to = profile(String.valueOf(xml(r.body, "yt:username")));
					if (u.subscriptions.containsValue(to.id)) {
						throw new Fail(400, "Subscription already exists");
					}
					String sub = hex(11);
					u.subscriptions.put(sub, to.id);
					return answer(201, o("entry", userEntry(to, "subscription", u, sub)));
				}
				List<Object> subs = new ArrayList<>();
				u.subscriptions.forEach((sub, id) -> subs.add(userEntry(users.get(id), "subscription", u, sub)));
				return feed(r, "Subscriptions of " + u.name, subs);
			case "favorites":
			case "watch_later":
			case "watch_history": {
				List<String> list = part.equals("favorites") ? u.favorites : part.equals("watch_later") ? u.watchLater : u.history;
				if (r.is("POST") && !part.equals("watch_history")) {
					mine(u, me);
					Video v = video(String.valueOf(xml(r.body, "id")), 400);
					list.remove(v.id);
					list.add(0, v.id);
					return answer(201, o("entry", videoEntry(v, "tag:youtube.com,2008:user:" + u.id + ":" + part + ":" + v.id)));
				}
				if (!part.equals("favorites")) {
					mine(u, me);
				}
				List<Video> vs = list.stream().map(videos::get).filter(v -> v != null).collect(Collectors.toList());
				return feed(r, part + " of " + u.name, videoEntries(vs, "tag:youtube.com,2008:user:" + u.id + ":" + part + ":"));
			}
			case "recommendations": {
				mine(u, me);
				Set<String> seen = new HashSet<>(u.favorites);
				seen.addAll(u.history);
				Set<String> cats = seen.stream().filter(videos::containsKey).map(id -> videos.get(id).category).collect(Collectors.toSet());
				return feed(r, "Recommendations for " + u.name, videoEntries(videos.values().stream()
						.filter(v -> cats.contains(v.category) && !seen.contains(v.id) && !v.userId.equals(u.id))
						.sorted(order("viewCount", null)).collect(Collectors.toList()), null));
			}
			case "newsubscriptionvideos":
				mine(u, me);
				return feed(r, "New subscription videos", videoEntries(videos.values().stream()
						.filter(v -> u.subscriptions.containsValue(v.userId))
						.sorted(order("published", null)).collect(Collectors.toList()), null));
			default:
			}
			break;
		}
		case "playlists": {
			if ("snippets".equals(key)) {
				return feed(r, "Playlists matching: " + r.q("q"), map(playlists.values().stream()
						.filter(p -> relevance(terms(r.q("q")), p.title + " " + p.description, "", "") >= 0)
						.collect(Collectors.toList()), this::playlistEntry));
			}
			Playlist p = playlists.get(key);
			if (p == null || part != null) {
				throw new Fail(404, "Playlist not found");
			}
			if (r.is("POST")) {
				if (!need(me).id.equals(p.owner)) {
					throw new Fail(403, "Not the owner of this playlist");
				}
				p.videos.add(video(String.valueOf(xml(r.body, "id")), 400).id);
				return answer(201, o("entry", playlistItem(p, p.videos.size() - 1)));
			}
			List<Object> items = new ArrayList<>();
			for (int i = 0; i < p.videos.size(); i++) {
				if (videos.containsKey(p.videos.get(i))) {
					items.add(playlistItem(p, i));
				}
			}
			return feed(r, p.title, items, "yt$playlistId", t(p.id), "author", List.of(author(users.get(p.owner))));
		}
		case "channels":
			return feed(r, "Channels matching: " + r.q("q"), map(users.values().stream()
					.filter(u -> relevance(terms(r.q("q")), u.name, u.summary, u.id) >= 0)
					.collect(Collectors.toList()), u -> userEntry(u, "channel", null, null)));
		default:
		}
		throw new Fail(404, "Not Found");
	}

	/** The videos a search/category/standard feed request selects, in the requested order. */
	private List<Video> select(Req r, String region, String order, boolean byTime) {
		String cat = r.q("category"), time = byTime ? r.q("time") : null;
		String[] terms = terms(r.q("q"));
		long span = "today".equals(time) ? DAY : "this_week".equals(time) ? 7 * DAY : "this_month".equals(time) ? 30 * DAY : Long.MAX_VALUE;
		long now = System.currentTimeMillis();
		Map<Video, Integer> score = new HashMap<>();
		for (Video v : videos.values()) {
			int sc = relevance(terms, v.title, v.keywords, v.description);
			if (sc >= 0 && now - v.published <= span && allowed(v, region == null ? r.q("restriction") : region)
					&& (cat == null || cat.isEmpty() || cat.equalsIgnoreCase(v.category) || cat.equalsIgnoreCase(categories.get(v.category)))) {
				score.put(v, sc);
			}
		}
		List<Video> out = new ArrayList<>(score.keySet());
		out.sort(order(order, score));
		return out;
	}

	private Comparator<Video> order(String key, Map<Video, Integer> score) {
		Comparator<Video> c;
		if ("published".equals(key)) {
			c = Comparator.comparingLong(v -> -v.published);
		} else if ("viewCount".equals(key)) {
			c = Comparator.comparingLong(v -> -v.views);
		} else if ("rating".equals(key)) {
			c = Comparator.comparingDouble((Video v) -> -average(v)).thenComparingLong(v -> -(v.likes + v.dislikes));
		} else if ("favorites".equals(key)) {
			c = Comparator.comparingLong(v -> -favoriteCount(v));
		} else {
			c = Comparator.comparingInt((Video v) -> -score.getOrDefault(v, 0)).thenComparingLong(v -> -v.views);
		}
		return c.thenComparing(v -> v.id);
	}

	private static String[] terms(String q) {
		return q == null || q.isBlank() ? new String[0] : q.toLowerCase().trim().split("\\s+");
	}

	/** -1 when some term is in none of the texts, else a score weighting the first text most. */
	private static int relevance(String[] terms, String first, String second, String third) {
		int sum = 0;
		for (String t : terms) {
			int s = (first.toLowerCase().contains(t) ? 3 : 0) + (second.toLowerCase().contains(t) ? 2 : 0) + (third.toLowerCase().contains(t) ? 1 : 0);
			if (s == 0) {
				return -1;
			}
			sum += s;
		}
		return sum;
	}

	private static boolean allowed(Video v, String region) {
		return region == null || region.isEmpty() || v.regions.isEmpty() || v.regions.contains(region.toUpperCase());
	}

	private static Set<String> keywords(Video v) {
		return Arrays.stream(v.keywords.split(",")).map(k -> k.trim().toLowerCase()).collect(Collectors.toSet());
	}

	private static int shared(Set<String> kw, Video v) {
		Set<String> s = keywords(v);
		s.retainAll(kw);
		return s.size();
	}

	private List<Video> uploads(User u) {
		return videos.values().stream().filter(v -> v.userId.equals(u.id)).sorted(order("published", null)).collect(Collectors.toList());
	}

	private static double average(Video v) {
		long n = v.likes + v.dislikes;
		return n == 0 ? 0 : Math.round(1000 * (1 + 4.0 * v.likes / n)) / 1000.0;
	}

	private long favoriteCount(Video v) {
		return v.favorites + users.values().stream().filter(u -> u.favorites.contains(v.id)).count();
	}

	private User bearer(Req r) {
		if (r.auth == null) {
			return null;
		}
		String id = r.auth.startsWith("Bearer ") ? tokens.get(r.auth.substring(7).trim()) : null;
		if (id == null) {
			throw new Fail(401, "Token invalid");
		}
		return users.get(id);
	}

	private static User need(User me) {
		if (me == null) {
			throw new Fail(401, "User authentication required");
		}
		return me;
	}

	private static void mine(User u, User me) {
		if (need(me) != u) {
			throw new Fail(403, "Private to its owner");
		}
	}

	private User profile(String id) {
		User u = users.get(id != null && id.startsWith("UC") && id.length() == 24 ? id.substring(2) : id);
		if (u == null) {
			throw new Fail(404, "User not found");
		}
		return u;
	}

	private Video video(String id, int code) {
		Video v = videos.get(id);
		if (v == null) {
			throw new Fail(code, "Video not found");
		}
		return v;
	}

	// ---- JSON entries ----------------------------------------------------------------------------------

	private Resp feed(Req r, String title, List<Object> entries, Object... extra) {
		int start = Math.max(1, r.num("start-index", 1)), max = Math.min(50, Math.max(1, r.num("max-results", 25)));
		List<Object> page = start > entries.size() ? List.of() : entries.subList(start - 1, Math.min(entries.size(), start - 1 + max));
		Map<String, Object> f = o("id", t(base + r.path), "updated", t(date(System.currentTimeMillis())), "title", t(title));
		f.putAll(o(extra));
		f.putAll(o("openSearch$totalResults", t(entries.size()), "openSearch$startIndex", t(start),
				"openSearch$itemsPerPage", t(max), "entry", page));
		return answer(200, o("version", "1.0", "encoding", "UTF-8", "feed", f));
	}

	private List<Object> videoEntries(List<Video> list, String idPrefix) {
		return map(list, v -> videoEntry(v, idPrefix == null ? null : idPrefix + v.id));
	}

	private Map<String, Object> videoEntry(Video v, String entryId) {
		String date = date(v.published), label = categories.get(v.category);
		Map<String, Object> group = o("media$category", List.of(o("$t", v.category, "label", label, "scheme", GD + "/categories.cat")),
				"media$description", o("$t", v.description, "type", "plain"), "media$keywords", t(v.keywords),
				"media$thumbnail", thumbs(v.id), "media$title", o("$t", v.title, "type", "plain"),
				"yt$duration", o("seconds", v.duration), "yt$uploaded", t(date), "yt$uploaderId", t("UC" + v.userId), "yt$videoid", t(v.id));
		if (!v.regions.isEmpty()) {
			group.put("media$restriction", o("type", "country", "relationship", "allow", "$t", String.join(" ", v.regions)));
		}
		return o("id", t(entryId != null ? entryId : "tag:youtube.com,2008:video:" + v.id), "published", t(date), "updated", t(date),
				"category", List.of(o("scheme", KIND, "term", GD + "#video"), o("scheme", GD + "/categories.cat", "term", v.category, "label", label)),
				"title", t(v.title), "link", List.of(o("rel", "alternate", "type", "text/html", "href", "http://www.youtube.com/watch?v=" + v.id)),
				"author", List.of(author(users.get(v.userId))),
				"gd$comments", o("gd$feedLink", o("href", base + "/feeds/api/videos/" + v.id + "/comments", "countHint", comments(v.id).size())),
				"media$group", group,
				"gd$rating", o("average", average(v), "max", 5, "min", 1, "numRaters", v.likes + v.dislikes),
				"yt$statistics", o("favoriteCount", favoriteCount(v), "viewCount", v.views),
				"yt$rating", o("numDislikes", v.dislikes, "numLikes", v.likes));
	}

	private Map<String, Object> playlistItem(Playlist p, int i) {
		Map<String, Object> e = videoEntry(videos.get(p.videos.get(i)), "tag:youtube.com,2008:playlist:" + p.id + ":" + (i + 1));
		e.put("yt$position", t(i + 1));
		return e;
	}

	private List<Object> thumbs(String id) {
		List<Object> l = new ArrayList<>();
		for (String name : List.of("default", "mqdefault", "hqdefault")) {
			int[] wh = THUMBS.get(name + ".jpg");
			l.add(o("url", base + "/vi/" + id + "/" + name + ".jpg", "width", wh[0], "height", wh[1], "yt$name", name));
		}
		return l;
	}

	private Map<String, Object> author(User u) {
		return o("name", t(u.name), "uri", t(base + "/feeds/api/users/" + u.id), "yt$userId", t(u.id));
	}

	/** kind: userProfile, channel or subscription (then owner and sub are the subscriber and subscription id). */
	private Map<String, Object> userEntry(User u, String kind, User owner, String sub) {
		String date = date(u.joined);
		long subscribers = u.subscribers + users.values().stream().filter(x -> x.subscriptions.containsValue(u.id)).count();
		List<Video> up = uploads(u);
		return o("id", t(kind.equals("subscription") ? "tag:youtube.com,2008:user:" + owner.id + ":subscription:" + sub
						: kind.equals("channel") ? "tag:youtube.com,2008:channel:UC" + u.id : "tag:youtube.com,2008:user:" + u.id),
				"published", t(date), "updated", t(date), "category", List.of(o("scheme", KIND, "term", GD + "#" + kind)),
				"title", t(u.name), "summary", t(u.summary), "author", List.of(author(u)),
				"gd$feedLink", List.of(o("rel", GD + "#user.uploads", "href", base + "/feeds/api/users/" + u.id + "/uploads", "countHint", up.size()),
						o("rel", GD + "#user.playlists", "href", base + "/feeds/api/users/" + u.id + "/playlists",
								"countHint", playlists.values().stream().filter(p -> p.owner.equals(u.id)).count())),
				"media$thumbnail", o("url", base + "/avatar/" + u.id + ".jpg"),
				"yt$channelId", t("UC" + u.id), "yt$location", t(u.location),
				"yt$statistics", o("subscriberCount", subscribers, "viewCount", u.views, "totalUploadViews", up.stream().mapToLong(v -> v.views).sum()),
				"yt$channelStatistics", o("subscriberCount", subscribers, "viewCount", u.views),
				"yt$userId", t(u.id), "yt$username", o("$t", u.id, "display", u.name));
	}

	private Map<String, Object> playlistEntry(Playlist p) {
		String date = date(p.published);
		return o("id", t("tag:youtube.com,2008:user:" + p.owner + ":playlist:" + p.id), "published", t(date), "updated", t(date),
				"category", List.of(o("scheme", KIND, "term", GD + "#playlistLink")), "title", t(p.title), "summary", t(p.description),
				"content", o("type", "application/atom+xml;type=feed", "src", base + "/feeds/api/playlists/" + p.id),
				"author", List.of(author(users.get(p.owner))), "yt$countHint", t(p.videos.size()), "yt$playlistId", t(p.id),
				"media$group", o("media$description", o("$t", p.description, "type", "plain"),
						"media$thumbnail", p.videos.isEmpty() ? List.of() : thumbs(p.videos.get(0))));
	}

	private Map<String, Object> commentEntry(Comment c) {
		String date = date(c.published);
		User u = users.get(c.userId);
		return o("id", t("tag:youtube.com,2008:video:" + c.videoId + ":comment:" + c.id), "published", t(date), "updated", t(date),
				"category", List.of(o("scheme", KIND, "term", GD + "#comment")),
				"title", t(c.text.length() > 20 ? c.text.substring(0, 20) + "..." : c.text), "content", t(c.text),
				"author", List.of(author(u)), "yt$channelId", t("UC" + u.id), "yt$videoid", t(c.videoId));
	}

	// ---- watch pages, streams, images, OAuth -----------------------------------------------------------

	private Resp watch(Req r) {
		Video v = videos.get(r.q("v"));
		boolean mobile = "mobile".equals(r.q("layout"));
		StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><title>")
				.append(v == null ? "Video unavailable" : v.title.replace("&", "&amp;").replace("<", "&lt;")).append("</title></head><body>\n");
		if (v == null) {
			h.append("<p>This video is unavailable.</p>\n");
		} else if (!mobile) {
			List<String> map = new ArrayList<>(), fmt = new ArrayList<>();
			for (String itag : v.itags) {
				Map<String, Object> s = streams.get(itag);
				String sig = signature(v.id, itag);
				boolean scrambled = v.scrambled.contains(itag);
				map.add((scrambled ? "s=" + scramble(sig) + "&" : "") + "url=" + enc(streamUrl(v, itag)) + "&quality=" + enc(str(s, "quality"))
						+ "&type=" + enc(str(s, "type")) + "&itag=" + itag + "&fallback_host=" + FALLBACK_HOST + (scrambled ? "" : "&sig=" + sig));
				fmt.add(itag + "/" + str(s, "size") + "/9/0/115");
			}
			h.append("<div id=\"player\"></div><script>var ytplayer = ytplayer || {};ytplayer.config = ")
					.append(json(o("args", o("video_id", v.id, "url_encoded_fmt_stream_map", String.join(",", map), "fmt_list", String.join(",", fmt)))))
					.append(";</script>\n");
		} else {
			List<Object> map = new ArrayList<>();
			for (String itag : v.itags) {
				Map<String, Object> s = streams.get(itag);
				map.add(o("url", streamUrl(v, itag), "quality", str(s, "quality"), "type", str(s, "type"), "itag", itag,
						"fallback_host", FALLBACK_HOST, "sig", scramble(signature(v.id, itag))));
			}
			String data = json(o("content", o("video", o("video_id", v.id, "fmt_stream_map", map))));
			h.append("<script>function swap(a,b){var c=a[0];a[0]=a[b%a.length];a[b%a.length]=c}</script>\n")
					.append("<script>function decipher(a){a=a.split(\"\");").append(String.join("", STEPS)).append("return a.join(\"\")}</script>\n")
					.append("<script>var bootstrap_data = \")]}'").append(data.replace("\\", "\\\\").replace("\"", "\\\"")).append("\";</script>\n");
		}
		h.append("</body></html>\n");
		return new Resp(200, "text/html; charset=UTF-8", h.toString().getBytes(UTF_8),
				mobile ? Map.of("Set-Cookie", "VISITOR_INFO1_LIVE=" + hex(6) + "; path=/") : Map.of());
	}

	private String streamUrl(Video v, String itag) {
		return base + "/videoplayback?id=" + v.id + "&itag=" + itag;
	}

	private static String signature(String id, String itag) {
		return sha1(id + "/" + itag) + "." + sha1(itag + "/" + id);
	}

	/** The inverse of STEPS, last step first: decipher(scramble(s)) == s. */
	static String scramble(String sig) {
		StringBuilder b = new StringBuilder(sig);
		for (int i = STEPS.length - 1; i >= 0; i--) {
			String step = STEPS[i], digits = step.replaceAll("\\D", "");
			if (step.contains("reverse")) {
				b.reverse();
			} else if (step.startsWith("swap")) {
				int k = Integer.parseInt(digits) % b.length();
				char c = b.charAt(0);
				b.setCharAt(0, b.charAt(k));
				b.setCharAt(k, c);
			} else {
				b.insert(0, "QZXJKWVYMH".substring(0, Integer.parseInt(digits)));
			}
		}
		return b.toString();
	}

	private Resp playback(Req r) {
		Video v = videos.get(r.q("id"));
		String itag = r.q("itag"), sig = r.q("signature");
		if (v == null || !v.itags.contains(itag)) {
			throw new Fail(404, "Not Found");
		}
		if (sig == null ? v.scrambled.contains(itag) : !sig.equals(signature(v.id, itag))) {
			throw new Fail(403, "Forbidden");
		}
		String type = str(streams.get(itag), "type").replaceAll(";.*", "");
		// The stream is 64 KiB of filler behind a file-type header, not playable media, and one
		// buffer per itag is served for every video.
		byte[] data = blobs.computeIfAbsent("stream/" + itag, k -> {
			byte[] bytes = new byte[65536];
			String head = type.contains("3gp") ? "\0\0\0\u0014ftyp3gp4\0\0\0\0" : "\0\0\0\u0014ftypmp42\0\0\0\0";
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) (i < head.length() ? head.charAt(i) : i * 31 + itag.hashCode());
			}
			return bytes;
		});
		Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(r.range == null ? "" : r.range);
		if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
			int n = data.length, from, to = n - 1;
			if (m.group(1).isEmpty()) {
				from = Math.max(0, n - Integer.parseInt(m.group(2)));
			} else {
				from = Integer.parseInt(m.group(1));
				to = m.group(2).isEmpty() ? n - 1 : Math.min(n - 1, Integer.parseInt(m.group(2)));
			}
			if (from >= n || from > to) {
				return new Resp(416, type, new byte[0], Map.of("Content-Range", "bytes */" + n));
			}
			return new Resp(206, type, Arrays.copyOfRange(data, from, to + 1),
					Map.of("Content-Range", "bytes " + from + "-" + to + "/" + n, "Accept-Ranges", "bytes"));
		}
		return new Resp(200, type, data, Map.of("Accept-Ranges", "bytes"));
	}

	/** A solid-colour JPEG, its colour taken from the key (video or user id). */
	private Resp image(String key, int w, int h) throws IOException {
		byte[] bytes = blobs.get(key + w);
		if (bytes == null) {
			BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), Color.HSBtoRGB((key.hashCode() & 255) / 255f, 0.55f, 0.8f));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "jpg", out);
			blobs.put(key + w, bytes = out.toByteArray());
		}
		return new Resp(200, "image/jpeg", bytes, Map.of());
	}

	private Resp oauth(Req r) {
		if (r.path.equals("/o/oauth2/auth")) {
			// A user is chosen at once, with no sign-in page, and client_id, scope and
			// response_type are not read; Google's endpoint shows a sign-in and rejects a request
			// that lacks client_id.
			String redirect = r.q("redirect_uri") == null ? "http://localhost" : r.q("redirect_uri").replaceAll("/$", "");
			String hint = r.q("login_hint");
			User u = users.values().stream().filter(x -> hint == null || hint.equals(x.id) || hint.equalsIgnoreCase(x.name)).findFirst().orElse(null);
			String location = redirect + "/?error=access_denied";
			if (u != null && !"1".equals(r.q("deny"))) {
				String code = "4/" + hex(12);
				codes.put(code, u.id);
				location = redirect + "/?code=" + code;
			}
			return new Resp(302, "text/html", new byte[0], Map.of("Location", location));
		}
		if (r.path.equals("/o/oauth2/token") && r.is("POST")) {
			// client_id, client_secret and redirect_uri are not checked here; Google's token
			// endpoint refuses an unknown client with invalid_client.
			Map<String, String> f = form(r.body);
			String grant = String.valueOf(f.get("grant_type"));
			String id = grant.equals("authorization_code") ? codes.remove(String.valueOf(f.get("code")))
					: grant.equals("refresh_token") ? refreshTokens.get(String.valueOf(f.get("refresh_token"))) : null;
			if (id == null) {
				return answer(400, o("error", "invalid_grant"));
			}
			// expires_in says 3600 seconds, but an issued token stays valid until revoked, unlike
			// Google's access tokens, which lapse.
			Map<String, Object> token = o("access_token", issueToken(id), "token_type", "Bearer", "expires_in", 3600);
			if (grant.equals("authorization_code")) {
				String refresh = "1/" + hex(12);
				refreshTokens.put(refresh, id);
				token.put("refresh_token", refresh);
			}
			return answer(200, token);
		}
		throw new Fail(404, "Not Found");
	}

	// ---- small helpers: JSON reader/writer, forms, XML bodies ------------------------------------------

	private static Map<String, Object> o(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	private static Map<String, Object> t(Object value) { return o("$t", value); }

	private static <T> List<Object> map(List<T> list, Function<T, Object> f) {
		return list.stream().map(f).collect(Collectors.toList());
	}

	private static Resp answer(int code, Object body) {
		return new Resp(code, "application/json; charset=UTF-8", json(body).getBytes(UTF_8), Map.of());
	}

	static String json(Object v) {
		StringBuilder b = new StringBuilder();
		write(b, v);
		return b.toString();
	}

	private static void write(StringBuilder b, Object v) {
		if (v instanceof Map) {
			b.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
				b.append(sep);
				write(b, e.getKey());
				b.append(':');
				write(b, e.getValue());
				sep = ",";
			}
			b.append('}');
		} else if (v instanceof List) {
			b.append('[');
			String sep = "";
			for (Object o : (List<?>) v) {
				b.append(sep);
				write(b, o);
				sep = ",";
			}
			b.append(']');
		} else if (v == null || v instanceof Number || v instanceof Boolean) {
			b.append(v);
		} else {
			b.append('"');
			for (char c : v.toString().toCharArray()) {
				if (c == '"' || c == '\\') {
					b.append('\\').append(c);
				} else if (c < 0x20) {
					b.append(String.format("\\u%04x", (int) c));
				} else {
					b.append(c);
				}
			}
			b.append('"');
		}
	}

	/** Reads one JSON value at p[0] (objects keep their key order; numbers become Double). */
	private static Object parse(String s, int[] p) {
		while (Character.isWhitespace(s.charAt(p[0]))) {
			p[0]++;
		}
		char c = s.charAt(p[0]);
		if (c == '{' || c == '[') {
			Map<String, Object> m = new LinkedHashMap<>();
			List<Object> l = new ArrayList<>();
			p[0]++;
			while (true) {
				while (Character.isWhitespace(s.charAt(p[0])) || s.charAt(p[0]) == ',') {
					p[0]++;
				}
				if (s.charAt(p[0]) == '}' || s.charAt(p[0]) == ']') {
					p[0]++;
					return c == '{' ? m : l;
				}
				Object v = parse(s, p);
				if (c == '{') {
					while (s.charAt(p[0]++) != ':') { }
					m.put((String) v, parse(s, p));
				} else {
					l.add(v);
				}
			}
		}
		if (c == '"') {
			StringBuilder b = new StringBuilder();
			while ((c = s.charAt(++p[0])) != '"') {
				if (c == '\\') {
					c = s.charAt(++p[0]);
					if (c == 'u') {
						c = (char) Integer.parseInt(s.substring(p[0] + 1, p[0] + 5), 16);
						p[0] += 4;
					} else if (c == 'n') {
						c = '\n';
					}
				}
				b.append(c);
			}
			p[0]++;
			return b.toString();
		}
		int start = p[0];
		while (p[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(p[0])) < 0) {
			p[0]++;
		}
		String word = s.substring(start, p[0]);
		return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE : word.equals("null") ? null : Double.valueOf(word);
	}

	private static String str(Object map, String key) {
		Object v = ((Map<?, ?>) map).get(key);
		return v instanceof Double ? String.valueOf(((Double) v).longValue()) : v == null ? null : v.toString();
	}

	private static long num(Object map, String key) {
		Object v = ((Map<?, ?>) map).get(key);
		return v == null ? 0 : ((Number) v).longValue();
	}

	private static long ago(Object map, long now) {
		return now - (long) (((Number) ((Map<?, ?>) map).get("ago")).doubleValue() * DAY);
	}

	private static List<String> strs(Object map, String key) {
		Object v = ((Map<?, ?>) map).get(key);
		return v == null ? new ArrayList<>() : ((List<?>) v).stream()
				.map(x -> x instanceof Double ? String.valueOf(((Double) x).longValue()) : x.toString()).collect(Collectors.toList());
	}

	private static Map<String, String> form(String text) {
		Map<String, String> m = new LinkedHashMap<>();
		if (text != null && !text.isEmpty()) {
			for (String pair : text.split("&")) {
				int i = pair.indexOf('=');
				m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
			}
		}
		return m;
	}

	/** The text of the first element with this tag name in an Atom body, unescaped; null when absent. */
	private static String xml(String body, String tag) {
		String v = match(body, "(?s)<" + tag + "(?:\\s[^>]*)?>(.*?)</" + tag + ">");
		return v == null ? null : v.trim().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
	}

	private static String match(String text, String regex) {
		Matcher m = Pattern.compile(regex).matcher(text);
		return m.find() ? m.group(1) : null;
	}

	private static String enc(String s) { return URLEncoder.encode(s, UTF_8); }

	private static String date(long ms) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(ms);
	}

	private String hex(int bytes) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < bytes; i++) {
			b.append(String.format("%02x", random.nextInt(256)));
		}
		return b.toString();
	}

	private static String sha1(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(UTF_8))) {
				b.append(String.format("%02X", x));
			}
			return b.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Calls YouTubeApi's static methods against the server started by Host and compares the parsed
 * results with that server's own records. setUp starts Host before each test and names its first
 * three users lena, tinker and north. The tests read feeds, searches, single items and a signed-in
 * user's lists, and the last test performs writes and checks that the server's in-memory records
 * changed. ids reduces any page of videos, playlists or channels to id strings, so whole pages
 * compare in order against expected lists. Failures are checked by exception type:
 * ErrorResponseException for a refused request, AuthorizationException for a bad token,
 * NetworkException when no host answers.
 */
package com.lantelor.superyoutube.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.lantelor.stub.StubServer;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.error.AuthorizationException;
import com.lantelor.superyoutube.error.ErrorResponseException;
import com.lantelor.superyoutube.error.NetworkException;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.PlaylistPage;
import com.lantelor.superyoutube.model.VideoPage;
import com.lantelor.superyoutube.model.ChannelPage;
import com.lantelor.superyoutube.model.Comment;
import com.lantelor.superyoutube.model.Video;

/** Each YouTubeApi call family against the stand-in: requests, paging fields, parsing, errors. */
@RunWith(AppTestRunner.class)
public class YouTubeApiTest {

	/**
	 * Users are taken by their position in the server's user list, and the assertions depend on
	 * that order.
	 */
	private StubServer.User lena, tinker, north;

	@Before
	public void setUp() throws Exception {
		Host.start();
		lena = Host.server.users().get(0);
		tinker = Host.server.users().get(1);
		north = Host.server.users().get(2);
	}

	/**
	 * Any item that is neither a Video nor a Playlist is cast to Channel, so a page of another
	 * type fails with ClassCastException.
	 */
	private static List<String> ids(List<?> items) {
		List<String> ids = new ArrayList<String>();
		for (Object o : items) {
			ids.add(o instanceof Video ? ((Video) o).videoId : o instanceof Playlist ? ((Playlist) o).stringId : ((Channel) o).userId);
		}
		return ids;
	}

	@Test
	public void feedsAndSearchesPageByStartIndex() {
		// The start index is 1-based: the first page is requested at 1 and reports startIndex 1,
		// here with a page size of 16.
		VideoPage today = YouTubeApi.getStandardFeed("", "most_viewed", "today", 1, 16);
		assertEquals(Arrays.asList("gCfrL1spNxn", "lHUvTCQCyEZ"), ids(today.items));
		assertEquals(2, today.totalResults);
		assertEquals(1, today.startIndex);
		// the last page of Music holds one video
		VideoPage last = YouTubeApi.getVideosByCategory("", "Music", "all_time", "viewCount", 17, 16);
		assertEquals(17, last.totalResults);
		assertEquals(17, last.startIndex);
		assertEquals(Arrays.asList("lHUvTCQCyEZ"), ids(last.items));
		assertEquals(Arrays.asList("31iEl2hpChY", "PtYgjmUhBel"), ids(YouTubeApi.searchVideos("", "paper moon", null, "published", 1, 16).items));
		// The same query finds one video in GB and none in US, so the region argument filters
		// results. An empty result still arrives as a page with an empty item list.
		assertEquals(1, YouTubeApi.searchVideos("GB", "five-a-side", null, null, 1, 16).totalResults);
		VideoPage none = YouTubeApi.searchVideos("US", "five-a-side", null, null, 1, 16);
		assertEquals(0, none.totalResults);
		assertTrue(none.items.isEmpty());
		assertEquals(Arrays.asList("PL15D2802827283E0A"), ids(YouTubeApi.searchPlaylists("season", 1, 16).items));
		assertEquals(Arrays.asList(tinker.id), ids(YouTubeApi.searchChannels("tinker", 1, 16).items));
		assertEquals("lHUvTCQCyEZ", ((Video) YouTubeApi.getUploads(north.id, 1, 16).items.get(0)).videoId);
		PlaylistPage playlists = YouTubeApi.getPlaylistsOfUser(lena.id, 1, 16);
		Playlist learning = (Playlist) playlists.items.get(0);
		// User playlists come back in the server's order. The first one, PLB484E73CF575DCAD, is
		// then checked for kind 2, its owner and its video count.
		assertEquals(Arrays.asList("PLB484E73CF575DCAD", "PL6597E2EB04096109"), ids(playlists.items));
		assertEquals(2, learning.kind);
		assertEquals(lena.id, learning.userId);
		assertEquals(4, learning.videoCount);
		// Playlist videos must equal the server's list entry for entry, in the same order.
		assertEquals(Host.server.playlist("PLB484E73CF575DCAD").videos, ids(YouTubeApi.getPlaylistVideos(null, "PLB484E73CF575DCAD", 1, 16).items));
		// The related list must never contain the video it was asked about.
		assertFalse(ids(YouTubeApi.getRelatedVideos("", "gCfrL1spNxn", 1, 16).items).contains("gCfrL1spNxn"));
		Comment comment = (Comment) YouTubeApi.getComments("gCfrL1spNxn", 1, 16).items.get(0);
		// Index 0 of the server's comments is the newest one. The first parsed comment must carry
		// its text in description and its author's name in location.
		StubServer.Comment newest = Host.server.comments("gCfrL1spNxn").get(0);
		assertEquals(newest.text, comment.description);
		assertEquals(Host.server.user(newest.userId).name, comment.location);
	}

	@Test
	public void singleVideoAndChannel() {
		// A watch URL with an extra query parameter and a youtu.be short URL must resolve to the
		// same video id.
		Video v = YouTubeApi.getVideoByUrl("http://www.youtube.com/watch?v=31iEl2hpChY&feature=share");
		StubServer.Video data = Host.server.video("31iEl2hpChY");
		assertEquals(data.title, v.title);
		assertEquals(lena.name, v.author);
		assertEquals(lena.id, v.authorId);
		assertEquals(data.duration, v.duration);
		assertEquals(data.likes, v.rating.likes);
		assertEquals(data.views, v.rating.views);
		assertEquals("Music", v.category.term);
		assertFalse(v.getPublishedText().isEmpty());
		assertEquals(3, v.thumbnails.size());
		assertEquals(v.videoId, YouTubeApi.getVideoByUrl("http://youtu.be/31iEl2hpChY").videoId);

		Channel c = YouTubeApi.getChannel(tinker.id);
		// A channel id is the user id with UC in front.
		assertEquals("UC" + tinker.id, c.id);
		assertEquals(tinker.name, c.author);
		assertEquals(tinker.summary, c.description);
		assertEquals(5, c.videoCount);
		// The check is at least, not equal, because users who subscribe to the channel add to the
		// stored figure.
		assertTrue(c.subscriberCount >= tinker.subscribers);
		assertEquals(c.getAvatarUrl(), YouTubeApi.getThumbnailUrl("http://gdata.youtube.com/feeds/api/users/" + tinker.id));
		try {
			// An unknown id must raise an error response, not return an empty Video.
			YouTubeApi.getVideo("NoSuchVideo");
			fail();
		} catch (ErrorResponseException expected) {
		}
	}

	@Test
	public void accountListsNeedTheBearerToken() {
		// Each account call takes the user's bearer token, and its results must match that user's
		// lists on the server.
		String token = lena.accessToken;
		assertEquals(lena.name, YouTubeApi.getUserProfile(token).name);
		assertEquals(lena.favorites, ids(YouTubeApi.getFavorites(token, 1, 16).items));
		assertEquals(lena.watchLater, ids(YouTubeApi.getWatchLater(token, 1, 16).items));
		assertEquals(lena.history, ids(YouTubeApi.getWatchHistory(token, 1, 16).items));
		assertFalse(YouTubeApi.getRecommendations(token, 1, 16).items.isEmpty());
		for (Object o : YouTubeApi.getSubscriptionVideos(token, 1, 16).items) {
			assertTrue(lena.subscriptions.containsValue(((Video) o).authorId));
		}
		// The user's own playlists report kind 1, whereas the public playlists fetched above
		// report kind 2.
		PlaylistPage own = YouTubeApi.getUserPlaylists(token, 1, 50);
		assertEquals(2, own.totalResults);
		assertEquals(1, ((Playlist) own.items.get(0)).kind);
		ChannelPage subs = YouTubeApi.getSubscriptions(token, 1, 50);
		// The server keys subscriptions by subscription id, with the channel's user id as value.
		// The parsed channels follow the map's value order and carry the key as subscriptionId.
		assertEquals(new ArrayList<String>(lena.subscriptions.values()), ids(subs.items));
		assertTrue(lena.subscriptions.containsKey(((Channel) subs.items.get(0)).subscriptionId));
		// A null token and a token the server does not know must both raise AuthorizationException
		// rather than return a page.
		for (String bad : new String[] { null, "ya29.revoked" }) {
			try {
				YouTubeApi.getWatchLater(bad, 1, 16);
				fail();
			} catch (AuthorizationException expected) {
			}
		}
	}

	@Test
	public void writesReachTheServer() {
		// The exact-list checks rely on north starting with empty favorites and watch later lists.
		// Both are cleared again afterwards so later tests find the same state.
		String token = north.accessToken;
		YouTubeApi.addFavorite("atmUdjAWtGS", token);
		YouTubeApi.addToWatchLater("atmUdjAWtGS", token);
		assertEquals(Arrays.asList("atmUdjAWtGS"), north.favorites);
		assertEquals(Arrays.asList("atmUdjAWtGS"), north.watchLater);
		north.favorites.clear();
		north.watchLater.clear();

		Channel sub = YouTubeApi.subscribe(tinker.id, token);
		assertEquals("UC" + tinker.id, sub.id);
		// The server maps the new subscription id to tinker's id, and unsubscribe takes that
		// subscription id rather than the channel id.
		assertEquals(tinker.id, north.subscriptions.get(sub.subscriptionId));
		YouTubeApi.unsubscribe(sub.subscriptionId, token);
		assertTrue(north.subscriptions.isEmpty());

		// The text contains & and <, which must come back unchanged in both the parsed reply and
		// the stored comment.
		Comment posted = YouTubeApi.postComment("Fast & clean <3", "ws8phP9nhFy", token);
		assertEquals("Fast & clean <3", posted.description);
		assertEquals("Fast & clean <3", Host.server.comments("ws8phP9nhFy").get(0).text);

		StubServer.Video v = Host.server.video("ws8phP9nhFy");
		// likes is read before rating so the check is relative: one positive rating adds exactly
		// one like.
		long likes = v.likes;
		YouTubeApi.rateVideo(v.id, true, token);
		assertEquals(likes + 1, v.likes);

		List<String> season = Host.server.playlist("PL15D2802827283E0A").videos;
		YouTubeApi.addToPlaylist("PL15D2802827283E0A", "ws8phP9nhFy", token);
		// The added video must be last in the playlist, and removing it restores the playlist for
		// other tests.
		assertEquals("ws8phP9nhFy", season.remove(season.size() - 1));
		try {
			// north does not own this playlist, so the server refuses the addition with an error
			// response.
			YouTubeApi.addToPlaylist("PLB484E73CF575DCAD", "ws8phP9nhFy", token);
			fail("not the owner");
		} catch (ErrorResponseException expected) {
		}
		// Pointing the host property at a local port where nothing listens makes the call fail
		// with NetworkException. The finally block restores the property even when the assertion
		// fails.
		String host = System.getProperty("superyoutube.host");
		System.setProperty("superyoutube.host", "http://127.0.0.1:1");
		try {
			YouTubeApi.addFavorite("atmUdjAWtGS", token);
			fail();
		} catch (NetworkException expected) {
		} finally {
			System.setProperty("superyoutube.host", host);
		}
	}
}

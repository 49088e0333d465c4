/*
 * Drives the main screen through MainScreen and Host to open channel and playlist pages, then
 * checks their headers, subscribing and playback against the server's records. Each test builds a
 * MainScreen and, where needed, registers an account with Host and signs in. It then taps
 * navigation rows by type and page rows by position, waiting with Host.runUntil for asynchronous
 * loads. playRow ends two tests by playing a row and checking both the PlayerService held by Host
 * and the started PlayerActivity. Subscribing changes the server user's subscriptions and the
 * navigation rows, which hasRow scans.
 */
package com.lantelor.superyoutube.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.stub.StubServer;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.MainScreen;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.adapter2.NamedValue;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.service.PlayerService;

/** The channel page, subscribing from it, and the public and own playlist pages. */
@RunWith(AppTestRunner.class)
public class ChannelAndPlaylistTest {

	/** Taps the page's row and checks that its video plays within the playlist, in the player. */
	static void playRow(MainScreen screen, int row, StubServer.Playlist playlist) {
		// The page row index is also an index into the server playlist, so the awaited video is
		// playlist.videos.get(row).
		screen.tapPage(row);
		PlayerService service = Host.service.get();
		Host.runUntil(() -> service.getCurrentVideo() != null
				&& playlist.videos.get(row).equals(service.getCurrentVideo().videoId), 10000);
		// Playback must run inside the page's playlist, so the current playlist id must equal the
		// server playlist's id.
		assertEquals(playlist.id, service.getCurrentPlaylist().getId());
		// The player is started by intent, and getNextStartedActivity returns that intent for the
		// class check.
		assertEquals(PlayerActivity.class.getName(),
				shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void subscribedChannelPageThenPublicPlaylistPage() throws Exception {
		MainScreen screen = new MainScreen();
		StubServer.User lena = Host.server.users().get(0);
		StubServer.User tinker = Host.server.users().get(1);
		Host.addAccount(lena);
		screen.signIn(lena.name);
		// Waits up to 10 s after sign-in for the first navigation row of type 20 to appear.
		Host.runUntil(() -> screen.row(20) >= 0, 10000);
		// The row may name tinker or another user, so the expected channel is picked by the row's
		// name: any name other than tinker's means the third server user.
		StubServer.User channel = screen.rowName(20).equals(tinker.name) ? tinker : Host.server.users().get(2);
		screen.tap(20);

		// The first video on the opened page must be an upload of that channel.
		assertEquals(channel.id, Host.server.video(screen.firstVideo()).userId);
		// The expected count is the stored figure plus one for each server user subscribed to the
		// channel. For example, a stored 10 with only lena subscribed gives 11.
		long subscribers = channel.subscribers
				+ Host.server.users().stream().filter(u -> u.subscriptions.containsValue(channel.id)).count();
		Host.runUntil(() -> screen.text(ViewIds.subscriber_text).equals(
				screen.activity.getString(StringIds.subscriber_count_tpl, "" + subscribers)), 5000);
		assertEquals(channel.name, screen.text(ViewIds.channel_title));
		assertEquals(screen.activity.getString(StringIds.subscribed), screen.text(ViewIds.subscribe_text));
		View summary = screen.activity.findViewById(ViewIds.summary);
		// The summary starts hidden, and clicking the channel header shows it.
		assertEquals(View.GONE, summary.getVisibility());
		screen.activity.findViewById(ViewIds.channel_header).performClick();
		assertEquals(View.VISIBLE, summary.getVisibility());
		assertEquals(channel.summary, screen.text(ViewIds.summary));

		// The spinner's second entry lists the channel's playlists; one opens its page.
		((IcsSpinner) screen.activity.findViewById(ViewIds.channel_spinner)).setSelection(1);
		// The spinner reloads asynchronously, so waiting for a Playlist as the first item proves
		// the list has switched over from videos.
		Host.runUntil(() -> screen.first() instanceof Playlist, 10000);
		StubServer.Playlist playlist = Host.server.playlist(((Playlist) screen.first()).getId());
		assertEquals(channel.id, playlist.owner);
		screen.tapPage(0);
		Host.runUntil(() -> playlist.videos.get(0).equals(screen.firstVideo()), 10000);
		assertEquals(playlist.title, screen.text(ViewIds.playlist_title));
		// The count line is the template filled with the server's video count as a string.
		assertEquals(screen.activity.getString(StringIds.video_count_tpl, "" + playlist.videos.size()), screen.text(ViewIds.count));
		playRow(screen, 1, playlist);
	}

	@Test
	public void subscribeFromChannelSearchAsksSignInThenUnsubscribe() throws Exception {
		MainScreen screen = new MainScreen();
		StubServer.User tinker = Host.server.users().get(1);
		StubServer.User north = Host.server.users().get(2);
		Host.addAccount(tinker);
		// Entry 2 of the search type spinner makes the name search return the channel that
		// tapPage(0) then opens.
		screen.tap(17);
		((IcsSpinner) screen.activity.findViewById(ViewIds.search_type_spinner)).setSelection(2);
		((TextView) screen.activity.findViewById(ViewIds.search_text)).setText(north.name);
		screen.activity.findViewById(ViewIds.search_btn).performClick();
		screen.tapPage(0);
		Host.runUntil(() -> north.name.equals(screen.text(ViewIds.channel_title)), 5000);
		String subscribe = screen.activity.getString(StringIds.subscribe);
		String subscribed = screen.activity.getString(StringIds.subscribed);

		// Signed out, the button asks to sign in (here declined); signed in, it subscribes and unsubscribes.
		View button = screen.activity.findViewById(ViewIds.subscriber_btn);
		// The dialog is declined with cancel rather than a button, and the button must then still
		// read subscribe.
		button.performClick();
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		Host.runUntil(() -> subscribe.equals(screen.text(ViewIds.subscribe_text)), 5000);
		// After signing in as tinker and waiting for the navigation rows, the same button acts for
		// that account.
		screen.signIn(tinker.name);
		Host.runUntil(() -> screen.row(20) >= 0, 10000);
		button.performClick();
		// Each wait needs three things at once: the server's record, the navigation row found by
		// hasRow, and the button text. A change seen in only one of these places keeps the wait
		// going until the timeout.
		Host.runUntil(() -> tinker.subscriptions.containsValue(north.id) && hasRow(screen, north.name)
				&& subscribed.equals(screen.text(ViewIds.subscribe_text)), 10000);
		button.performClick();
		Host.runUntil(() -> !tinker.subscriptions.containsValue(north.id) && !hasRow(screen, north.name)
				&& subscribe.equals(screen.text(ViewIds.subscribe_text)), 10000);
	}

	static boolean hasRow(MainScreen screen, String name) {
		// A row matches only when it is a ListItem of type 20 whose data, cast to NamedValue, has
		// that name. The cast assumes every type 20 row carries a NamedValue.
		for (int i = 0; i < screen.nav.getCount(); i++) {
			Object row = screen.nav.getItemAtPosition(i);
			if (row instanceof ListItem && ((ListItem) row).getType() == 20
					&& name.equals(((NamedValue) ((ListItem) row).getData()).name)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void ownPlaylistPage() throws Exception {
		MainScreen screen = new MainScreen();
		StubServer.User lena = Host.server.users().get(0);
		Host.addAccount(lena);
		screen.signIn(lena.name);
		screen.tap(15);
		// The first item is looked up on the server, and its owner must be lena.
		StubServer.Playlist playlist = Host.server.playlist(((Playlist) screen.first()).getId());
		assertEquals(lena.id, playlist.owner);
		screen.tapPage(0);
		Host.runUntil(() -> playlist.videos.get(0).equals(screen.firstVideo()), 10000);
		assertEquals(playlist.title, screen.text(ViewIds.playlist_title));
		// Clicking the playlist header must show the description in the summary view.
		screen.activity.findViewById(ViewIds.playlist_header).performClick();
		assertEquals(playlist.description, screen.text(ViewIds.summary));
		assertTrue(screen.activity.findViewById(ViewIds.summary).isShown());
		// Row 2 plays the playlist's third video.
		playRow(screen, 2, playlist);
	}
}

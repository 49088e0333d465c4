/*
 * Signs in the third stub user and works the overflow menu of the first video row by item
 * position, waiting with Host.runUntil for each effect to reach the stub server. It checks
 * favorites both on the server and in the right-hand quick list, then watch later, an online
 * playlist and the first saved local playlist. It then opens the player and checks share, copy
 * link and the uploader's channel. The finally block takes the video's id out of the three server
 * lists so the data set is left as loaded.
 */
package com.lantelor.superyoutube.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.stub.StubServer;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.MainScreen;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;

/** The video menu on a video row and in the player. */
@RunWith(AppTestRunner.class)
public class VideoPopupMenuTest {

	@Test
	public void menuOnRowAndInPlayer() throws Exception {
		MainScreen screen = new MainScreen();
		StubServer.User north = Host.server.users().get(2);
		StubServer.Playlist online = Host.server.playlist("PL15D2802827283E0A");
		Host.addAccount(north);
		screen.signIn(north.name);
		ListView page = screen.page();
		String id = screen.firstVideo();
		try {
			// The quick list (the right menu) shows the favorites, and so the video added to them.
			screen.activity.getSlidingMenu().b(true);
			// The right (secondary) menu shown just before holds the quick list: a spinner of the
			// user's lists above a list of videos.
			IcsSpinner lists = (IcsSpinner) screen.activity.findViewById(ViewIds.playlist_spinner);
			Host.runUntil(() -> lists.getCount() > 3, 5000);
			// Selects the spinner entry titled with the favorites string; if several entries
			// match, the last one stays selected.
			for (int i = 0; i < lists.getCount(); i++) {
				if (screen.activity.getString(StringIds.menu_favorite).equals(((Playlist) lists.getItemAtPosition(i)).title)) {
					lists.setSelection(i);
				}
			}
			ListView quick = (ListView) screen.activity.findViewById(ViewIds.quick_playlist_container).findViewById(ViewIds.list_view);
			// Menu items are picked by position; the checks that follow show that item 1 adds to
			// favorites, 2 to watch later, 3 to an online playlist and 0 to a saved local list.
			MainScreen.menu(page.getChildAt(0).findViewById(ViewIds.more_btn), 1);
			// Waits until the server holds the favorite and the quick list's first row is that
			// same video.
			Host.runUntil(() -> north.favorites.contains(id) && quick.getCount() > 0 && quick.getItemAtPosition(0) != null
					&& id.equals(((Video) ((ListItem) quick.getItemAtPosition(0)).getData()).videoId), 10000);

			MainScreen.menu(page.getChildAt(0).findViewById(ViewIds.more_btn), 2);
			Host.runUntil(() -> north.watchLater.contains(id), 10000);
			MainScreen.menu(page.getChildAt(0).findViewById(ViewIds.more_btn), 3);
			// Waits for the playlist dialog to list exactly one playlist; its only row is the
			// online playlist checked next.
			Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null
					&& ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 1, 10000);
			ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
			Host.runUntil(() -> online.videos.contains(id), 10000);
			MainScreen.menu(page.getChildAt(0).findViewById(ViewIds.more_btn), 0);
			ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
			// Item 0's dialog adds to a playlist kept on the device; the first saved playlist must
			// now hold the video.
			Playlist local = (Playlist) Host.service.get().getSavedPlaylists().get(0);
			assertTrue(local.getVideos().stream().anyMatch(v -> id.equals(((Video) v).videoId)));
			screen.tap(14);
			assertEquals(id, screen.firstVideo());

			// In the player: share and copy the watch link, view the uploader.
			PlayerActivity player = screen.play(0);
			String url = "http://www.youtube.com/watch?v=" + Host.service.get().getCurrentVideo().videoId;
			View more = player.findViewById(ViewIds.detail_container).findViewById(ViewIds.more_btn);
			// Items 5, 6 and 4 of the player's menu share, copy the watch link and open the
			// uploader, as the checks below show.
			MainScreen.menu(more, 5);
			Intent share = shadowOf(player).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, share.getAction());
			assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(url));
			MainScreen.menu(more, 6);
			assertEquals(url, ((ClipboardManager) player.getSystemService(Context.CLIPBOARD_SERVICE))
					.getPrimaryClip().getItemAt(0).getText().toString());
			assertEquals(player.getString(StringIds.copy_sucess), ShadowToast.getTextOfLatestToast());
			MainScreen.menu(more, 4);
			// The uploader item starts an activity; handing its intent to the main screen's
			// controller as a new intent shows the channel there.
			screen.controller.newIntent(shadowOf(player).getNextStartedActivity());
			// The expected name comes from the server: the video id after '=' in the watch link,
			// then that video's userId, then that user's name.
			String author = Host.server.user(Host.server.video(url.substring(url.indexOf('=') + 1)).userId).name;
			Host.runUntil(() -> author.equals(screen.text(ViewIds.channel_title)), 5000);
		} finally {
			north.favorites.remove(id);
			north.watchLater.remove(id);
			online.videos.remove(id);
		}
	}
}

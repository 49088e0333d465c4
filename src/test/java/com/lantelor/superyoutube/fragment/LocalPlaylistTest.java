/*
 * Drives local playlists through the real activity and player service: start seeds a region so
 * MainActivity opens without asking for one, and open taps a drawer row by its label and returns
 * the fragment that then fills the main container. The first test creates and renames a playlist,
 * fills it from the recommended feed, reorders, trims and plays it, and then destroys both the
 * activity and Host.service so that a second start must rebuild everything from storage. The
 * second test empties the only local playlist while the player's current list is a public one. The
 * helpers row, title, move, pick and rename act on the views that these screens bind.
 */
package com.lantelor.superyoutube.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.MainActivity;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.adapter2.NamedValue;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;

/** Job 20: local playlists made, edited and played from the drawer, kept across a restart. */
@RunWith(AppTestRunner.class)
public class LocalPlaylistTest {

	/** Starts the app (region already picked) and opens the drawer row with the given label. */
	static <T> T open(ActivityController<MainActivity> app, int label, Class<T> screen) {
		MainActivity a = app.get();
		// The drawer's own ListView sits inside nav_container, so the lookup is scoped there and
		// does not return the main container's list.
		ListView nav = (ListView) a.findViewById(ViewIds.nav_container).findViewById(ViewIds.list_view);
		// The label search is run only after the drawer holds more than three rows, since rows
		// that are not yet bound could not be matched.
		Host.runUntil(() -> nav.getCount() > 3, 10000);
		for (int i = 0; i < nav.getCount(); i++) {
			Object row = nav.getItemAtPosition(i);
			// Null items are skipped. Every other row's data is a NamedValue, and its name is
			// compared with the resolved string resource.
			if (row != null && a.getString(label).equals(((NamedValue) ((ListItem) row).getData()).name)) {
				nav.performItemClick(nav.getChildAt(i), i, 0);
			}
		}
		// The wait checks by type, so it is satisfied only once the main container holds a
		// fragment of the requested class.
		Host.runUntil(() -> screen.isInstance(a.getSupportFragmentManager().findFragmentById(ViewIds.main_container)), 5000);
		return screen.cast(a.getSupportFragmentManager().findFragmentById(ViewIds.main_container));
	}

	/** The row the list's adapter binds for position i, with its own listeners. */
	static View row(ListView list, int i) {
		// Passing a null convertView makes the adapter build and bind a fresh row. Its buttons
		// then carry the adapter's listeners whatever children the ListView has laid out.
		return list.getAdapter().getView(i, null, list);
	}

	static String title(ListView items, int i) {
		return ((TextView) row(items, i).findViewById(ViewIds.title)).getText().toString();
	}

	/** Long-presses row pos and picks "Move up" (0) or "Move down" (1). */
	static void move(ListView items, int pos, int choice) {
		// The long-click listener is called directly with a null view and id 0. It opens the move
		// menu, which the next line reads as the latest dialog.
		items.getOnItemLongClickListener().onItemLongClick(items, null, pos, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, 0);
		Host.runUntil(() -> true, 0);
	}

	/** Picks playlist i in the spinner, as a tap on it does, and waits for the screen to show it. */
	static void pick(LocalPlaylistManageFragment screen, IcsSpinner spinner, int i) {
		spinner.setSelection(i);
		// The check compares references, so the screen's currentPlaylist has to be the very object
		// the spinner holds at position i.
		Host.runUntil(() -> screen.currentPlaylist == spinner.getItemAtPosition(i), 3000);
	}

	static void rename(View screen, String name) {
		// The edit button opens an AlertDialog that holds an EditText. The new name is typed into
		// it and confirmed with the positive button.
		screen.findViewById(ViewIds.playlist_edit).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(ViewIds.playlist_edit_id)).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	static ActivityController<MainActivity> start() throws Exception {
		Host.start();
		// The region is stored before the activity is built, so MainActivity already finds it when
		// it is created.
		AppSettings.getInstance(RuntimeEnvironment.getApplication()).setRegion("US");
		// setup() takes the activity through create, start and resume, leaving it visible and
		// ready for the drawer lookups.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void playlistsMadeEditedAndPlayedAreKeptAcrossRestart() throws Exception {
		ActivityController<MainActivity> app = start();
		LocalPlaylistManageFragment manage = open(app, StringIds.local_playlist, LocalPlaylistManageFragment.class);
		View screen = manage.getView();
		IcsSpinner spinner = (IcsSpinner) screen.findViewById(ViewIds.playlist_spinner);
		// A fresh install holds one local playlist, titled "playlist" as the last assertion shows,
		// so the new one lands at position 1.
		Host.runUntil(() -> spinner.getCount() == 1, 5000);
		screen.findViewById(ViewIds.playlist_add).performClick();
		Host.runUntil(() -> spinner.getCount() == 2, 5000);
		pick(manage, spinner, 1);
		rename(screen, "Mix");
		Host.runUntil(() -> "Mix".equals(((Playlist) spinner.getSelectedItem()).title), 5000);
		// A name of spaces only is entered. The fixed 200 ms run gives any save a chance to happen
		// before the check that the title is still "Mix".
		rename(screen, "  ");
		Host.runUntil(() -> true, 200);
		assertEquals("a blank name changes nothing", "Mix", ((Playlist) spinner.getSelectedItem()).title);

		// Both videos added to Mix from their menus; the first played, so also saved in the current list.
		ListView feed = (ListView) open(app, StringIds.menu_recommended, FeedFragment.class).getView().findViewById(ViewIds.list_view);
		Host.runUntil(() -> feed.getCount() > 1 && feed.getItemAtPosition(1) != null, 20000);
		for (int i = 0; i < 2; i++) {
			// For each of the first two feed rows, item 0 of the popup menu is chosen, and then
			// position 1 of the playlist dialog, which is Mix, the second list, in the same order
			// as the spinner.
			row(feed, i).findViewById(ViewIds.more_btn).performClick();
			((ListView) shadowOf(app.get().getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
			ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 0);
		}
		feed.performItemClick(null, 0, 0);
		// Both Video objects are read back from the feed after the taps, so the checks below
		// compare against exactly the data the rows held.
		Video first = (Video) ((ListItem) feed.getItemAtPosition(0)).getData();
		Video second = (Video) ((ListItem) feed.getItemAtPosition(1)).getData();

		LocalPlaylistManageFragment back = open(app, StringIds.local_playlist, LocalPlaylistManageFragment.class);
		IcsSpinner picker = (IcsSpinner) back.getView().findViewById(ViewIds.playlist_spinner);
		ListView items = (ListView) back.getView().findViewById(ViewIds.list_view);
		// The screen first shows spinner position 0, which holds only the played video, so it has
		// one row.
		Host.runUntil(() -> items.getCount() == 1, 5000);
		assertEquals(first.title, title(items, 0));
		pick(back, picker, 1);
		Host.runUntil(() -> items.getCount() == 2, 5000);
		// Moving the top row up and then the bottom row down are both no-ops, which the next
		// assertion confirms by finding first still at index 0.
		move(items, 0, 0);
		move(items, 1, 1);
		assertEquals("the ends stay put", first.videoId, ((Video) back.currentPlaylist.getVideos().get(0)).videoId);
		// Moving row 0 down swaps the pair, so the order becomes second, first.
		move(items, 0, 1);
		Host.runUntil(() -> second.title.equals(title(items, 0)), 3000);
		// After the swap, row 1 is the first video. The remove button asks for confirmation, and
		// the positive button deletes it, which leaves one row.
		row(items, 1).findViewById(ViewIds.remove_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.runUntil(() -> items.getCount() == 1, 3000);
		// Playing from the row makes the player service play second and also makes Mix its current
		// playlist.
		row(items, 0).findViewById(ViewIds.play_btn).performClick();
		Host.runUntil(() -> back.playerService.getCurrentVideo() != null, 3000);
		assertEquals(second.videoId, back.playerService.getCurrentVideo().videoId);
		assertEquals("Mix", back.playerService.getCurrentPlaylist().title);

		// Closed and started again: a new service reads the playlists back from the database.
		app.pause().stop().destroy();
		Host.service.destroy();
		app = start();
		manage = open(app, StringIds.local_playlist, LocalPlaylistManageFragment.class);
		IcsSpinner after = (IcsSpinner) manage.getView().findViewById(ViewIds.playlist_spinner);
		ListView kept = (ListView) manage.getView().findViewById(ViewIds.list_view);
		// The screen opens on position 0, "playlist", which holds first, even though Mix is the
		// player's current list.
		Host.runUntil(() -> after.getCount() == 2 && kept.getCount() == 1, 5000);
		assertEquals(first.title, title(kept, 0));
		assertEquals("the last played list is current again", "Mix", manage.playerService.getCurrentPlaylist().title);
		pick(manage, after, 1);
		// The wait passes only when Mix is selected and its single remaining video, second, is the
		// top row.
		Host.runUntil(() -> "Mix".equals(((Playlist) after.getSelectedItem()).title) && second.title.equals(title(kept, 0)), 3000);
		assertEquals(1, kept.getCount());
		// Removing the selected Mix playlist leaves only the list that existed from the start.
		manage.getView().findViewById(ViewIds.playlist_remove).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.runUntil(() -> after.getCount() == 1, 3000);
		assertEquals("playlist", ((Playlist) after.getItemAtPosition(0)).title);
	}

	/** The only local playlist deleted while a public playlist is the current list: none is shown. */
	@Test
	public void lastPlaylistDeletedWhileAnotherListPlays() throws Exception {
		ActivityController<MainActivity> app = start();
		ListView feed = (ListView) open(app, StringIds.menu_recommended, FeedFragment.class).getView().findViewById(ViewIds.list_view);
		// Two loaded feed rows are needed before opening the menu, since a row that is not loaded
		// has no more_btn data behind it.
		Host.runUntil(() -> feed.getCount() > 1 && feed.getItemAtPosition(1) != null, 20000);
		row(feed, 0).findViewById(ViewIds.more_btn).performClick();
		((ListView) shadowOf(app.get().getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
		// Position 0 of the playlist dialog is the only local playlist, so it ends up holding one
		// video.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		// What a tap on a public playlist's row does first (PublicPlaylistDetailAdapter).
		Host.service.get().setTemporaryPlaylist("PLpublic", "Public");

		LocalPlaylistManageFragment manage = open(app, StringIds.local_playlist, LocalPlaylistManageFragment.class);
		IcsSpinner spinner = (IcsSpinner) manage.getView().findViewById(ViewIds.playlist_spinner);
		ListView items = (ListView) manage.getView().findViewById(ViewIds.list_view);
		// The screen has to show that one playlist with its one video before the removal, or the
		// empty state would prove nothing.
		Host.runUntil(() -> spinner.getCount() == 1 && items.getCount() == 1, 5000);
		manage.getView().findViewById(ViewIds.playlist_remove).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the last playlist is deleted, the spinner and the list both end empty. The current
		// public list is not shown in its place.
		Host.runUntil(() -> spinner.getCount() == 0 && items.getCount() == 0, 3000);
	}
}

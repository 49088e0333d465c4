/*
 * Drives the app's main screen from a Robolectric test the way a user would. The constructor
 * starts the host, saves the region and builds MainActivity through setup, then waits until the
 * drawer list holds more than three rows. The drawer helpers find rows by their ListItem type, and
 * the page helpers read and tap the list inside the main container. play follows a row tap into a
 * PlayerActivity built from the intent the main screen started. Most helpers wait through
 * Host.runUntil, so each call needs the constructor to have run and the same activity to still be
 * live.
 */
package com.lantelor.superyoutube;

import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.lantelor.superyoutube.activity.MainActivity;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.adapter2.NamedValue;
import com.lantelor.superyoutube.model.Video;

/** The main screen as a user drives it (test helper): its drawer rows, the account picker, the page shown. */
public class MainScreen {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final ListView nav;

	/** Starts the host (region already chosen) and the main screen, with its drawer filled. */
	public MainScreen() throws ReflectiveOperationException {
		Host.start();
		// The region is saved before the activity is built, as the value "US" that the first-run
		// picker's second entry also gives in MainActivityTest.
		AppSettings.getInstance(RuntimeEnvironment.getApplication()).setRegion("US");
		controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
		activity = controller.get();
		nav = (ListView) activity.findViewById(ViewIds.nav_container).findViewById(ViewIds.list_view);
		// More than three rows is taken as the sign that the drawer has filled; before that, row
		// lookups may return -1.
		Host.runUntil(() -> nav.getCount() > 3, 10000);
	}

	/** The position of the first drawer row of that type, or -1. */
	public int row(int type) {
		for (int i = 0; i < nav.getCount(); i++) {
			// Entries that are not ListItem are skipped, so they never match a type.
			if (nav.getItemAtPosition(i) instanceof ListItem && ((ListItem) nav.getItemAtPosition(i)).getType() == type) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The row's data must be a NamedValue, and a row of that type must exist: with none, row gives
	 * -1 and the item there is null, so the cast chain fails instead of returning a name.
	 */
	public String rowName(int type) {
		return ((NamedValue) ((ListItem) nav.getItemAtPosition(row(type))).getData()).name;
	}

	public void tap(int type) {
		// The click goes through the adapter view with no child view, so no row needs to be laid
		// out; the always-true runUntil that follows waits on no state.
		nav.performItemClick(null, row(type), 0);
		Host.runUntil(() -> true, 0);
	}

	/** Taps the account row and picks the picker's entry that many from its end (3: the first account). */
	public void pickAccount(int fromEnd) {
		// The latest dialog is kept first so that the wait below can tell a newly shown picker
		// from one left over by an earlier step.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		tap(12);
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 5000);
		ListView picker = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// Counting from the end: with a picker of 5 entries and fromEnd 3, the click lands on
		// position 2.
		picker.performItemClick(null, picker.getCount() - fromEnd, 0);
	}

	/** Signs in with the device's first account and waits for the drawer to show it. */
	public void signIn(String name) {
		pickAccount(3);
		// The wait keys on the drawer's account row showing the name rather than on the picker
		// closing, because the name appears only once sign-in has gone through.
		Host.runUntil(() -> rowName(12).equals(name), 10000);
	}

	/** The list of the page on the main screen, once it has rows. */
	public ListView page() {
		ListView list = (ListView) activity.findViewById(ViewIds.main_container).findViewById(ViewIds.list_view);
		// A row at position 0 can be null while the page reloads, so the wait needs a non-null
		// first item and not just a count.
		Host.runUntil(() -> list.getCount() > 0 && list.getItemAtPosition(0) != null, 10000);
		return list;
	}

	/** Taps a row of the page's list and lets the screen take it in. */
	public void tapPage(int position) {
		page().performItemClick(null, position, 0);
		Host.runUntil(() -> true, 0);
	}

	/** The data of the page's first row (null while the page reloads). */
	public Object first() {
		Object row = page().getItemAtPosition(0);
		return row == null ? null : ((ListItem) row).getData();
	}

	/** The text of that view on the page shown, or null. */
	public String text(int id) {
		// Lookups are scoped to main_container because ids such as list_view also occur under
		// nav_container in the drawer.
		TextView view = (TextView) activity.findViewById(ViewIds.main_container).findViewById(id);
		return view == null ? null : view.getText().toString();
	}

	/** The video id of the page's first row, or null. */
	public String firstVideo() {
		Object data = first();
		// Both non-Video row data and the null of a reloading page give null.
		return data instanceof Video ? ((Video) data).videoId : null;
	}

	/** Taps the page's video row, opens the player the app asks for, as Android would, and waits for the video to play. */
	public PlayerActivity play(int position) {
		tapPage(position);
		// Robolectric records the started intent instead of launching it, so the player is built
		// by hand from that intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
		TextView title = (TextView) player.findViewById(ViewIds.detail_container).findViewById(ViewIds.title);
		TextView at = (TextView) player.findViewById(ViewIds.position_text);
		// Both conditions must hold: the details have filled the title, and the position text has
		// moved off "00:00", so playback has advanced.
		Host.runUntil(() -> title.getText().length() > 0 && !"00:00".equals(at.getText().toString()), 20000);
		return player;
	}

	/** Taps the more button and the popup menu's entry at that position. */
	public static void menu(View more, int entry) {
		more.performClick();
		// The popup menu lives in its own window, so the last view registered with the activity's
		// window manager is taken as that popup.
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(
				((Activity) more.getContext()).getWindowManager())).getViews();
		ListView list = listIn(windows.get(windows.size() - 1));
		// getChildAt counts visible children, so entry serves as both child index and position
		// only while the list shows from its top.
		list.performItemClick(list.getChildAt(entry), entry, 0);
	}

	/**
	 * Searches depth first in child order, checking descendants before the view itself, and
	 * returns the first ListView found, or null when the tree has none.
	 */
	static ListView listIn(View view) {
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView list = listIn(((ViewGroup) view).getChildAt(i));
			if (list != null) {
				return list;
			}
		}
		return view instanceof ListView ? (ListView) view : null;
	}
}

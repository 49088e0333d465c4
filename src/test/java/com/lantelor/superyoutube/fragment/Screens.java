/*
 * Helper steps shared by the fragment tests, driving the app as a user would. start launches
 * MainActivity with a MAIN intent and leaves the region picker open, and pickRegion answers it.
 * open taps a drawer row by label and then calls settle, which gives the main looper a few turns.
 * list, status and loaded read the main list: status looks at its trailing status row, and loaded
 * waits until no loading row shows before collecting the row ids. scrollToEnd steps the looper one
 * task at a time to catch the transient loading row.
 */
package com.lantelor.superyoutube.fragment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.MainActivity;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.adapter2.NamedValue;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;

/** The app as a user drives it: the start with its region picker, the drawer rows, the main list. */
final class Screens {

	/** The list's status row: none, or the empty, loading or error row (view types 0, 1, 2). */
	static final int NONE = -1, EMPTY = 0, LOADING = 1, ERROR = 2;

	private Screens() {
	}

	/** Starts the app; the region picker stays open until pick is called. */
	static MainActivity start() throws Exception {
		Host.start();
		// The ACTION_MAIN intent makes the activity start the same way a launcher start does.
		return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
	}

	static void pickRegion(int index) {
		// The region picker is the latest AlertDialog, and index is a position in its list.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, index, 0);
	}

	/** Taps the drawer row with this label. */
	static void open(MainActivity activity, String label) {
		ListView nav = (ListView) activity.findViewById(ViewIds.nav_container).findViewById(ViewIds.list_view);
		for (int i = 0; i < nav.getCount(); i++) {
			Object item = nav.getItemAtPosition(i);
			if (item != null && label.equals(((NamedValue) ((ListItem) item).getData()).name)) {
				// The tap passes a null view and uses the position as the id. The method returns
				// after the first match, so only one row is tapped.
				nav.performItemClick(null, i, i);
				settle();
				return;
			}
		}
		throw new AssertionError("no drawer row " + label);
	}

	/** Lets the main looper run a little (layout, posted work, bound services). */
	static void settle() {
		int[] turns = {0};
		// The one-element array lets the lambda keep a count. The condition checks 0 > 1 and 1 >
		// 1, both false, and holds on the third check with 2 > 1, so the looper gets at least two
		// passes.
		Host.runUntil(() -> turns[0]++ > 1, 20000);
	}

	static ListView list(MainActivity activity) {
		return (ListView) activity.findViewById(ViewIds.main_container).findViewById(ViewIds.list_view);
	}

	static int status(ListView list) {
		ListAdapter a = list.getAdapter();
		int last = a.getCount() - 1;
		// A status row is a trailing null item whose view type says which one it is. For example,
		// with five entries where the last is null and of type 1, the result is LOADING. An empty
		// adapter, or one whose last item is not null, gives NONE.
		return last >= 0 && a.getItem(last) == null ? a.getItemViewType(last) : NONE;
	}

	/** Runs the app until the list has loaded (no loading row), and returns the ids of its rows. */
	static List<String> loaded(ListView list) {
		settle();
		// An EMPTY or ERROR status counts as loaded. The ids are taken only from rows that have
		// data, so the status row is never in the result.
		Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && status(list) != LOADING, 10000);
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ListItem item = (ListItem) list.getAdapter().getItem(i);
			Object o = item == null ? null : item.getData();
			if (o != null) {
				// Videos contribute videoId and playlists contribute stringId. Any other data is
				// cast to Channel, so an unexpected type throws ClassCastException.
				ids.add(o instanceof Video ? ((Video) o).videoId : o instanceof Playlist ? ((Playlist) o).stringId : ((Channel) o).userId);
			}
		}
		return ids;
	}

	/**
	 * Scrolls to the last row and runs the app one task at a time until the loading row shows;
	 * fails if the next page arrives without it.
	 */
	static void scrollToEnd(ListView list) {
		// The count is recorded before scrolling, so a next page that arrives without a loading
		// row shows up as growth and fails the check.
		int items = list.getAdapter().getCount();
		list.setSelection(items - 1);
		long end = System.currentTimeMillis() + 10000;
		while (status(list) != LOADING) {
			if (list.getAdapter().getCount() > items || System.currentTimeMillis() > end) {
				throw new AssertionError("no loading row");
			}
			// Running one task at a time keeps the loading row from appearing and vanishing within
			// a single idle. When the looper is idle, 20 ms of clock time passes so that delayed
			// tasks become due.
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			} else {
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			}
		}
	}
}

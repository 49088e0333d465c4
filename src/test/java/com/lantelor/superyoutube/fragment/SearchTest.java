/*
 * Checks the Search screen opened from the drawer. It covers video results under the time and
 * order spinners, playlist and channel results that open their pages, and the search history
 * offered as suggestions and cleared from SettingActivity. openSearch starts the app and picks
 * region 0 only on the first call, and later calls reopen Search on the same activity. JUnit makes
 * a new instance for each test, so every test starts its own app. The expected ids are the stub
 * server's data for the query "live".
 */
package com.lantelor.superyoutube.fragment;

import static com.lantelor.superyoutube.fragment.Screens.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.MainActivity;
import com.lantelor.superyoutube.activity.SettingActivity;

/** Job 5: search videos, playlists and channels from the drawer's Search row; the search history. */
@RunWith(AppTestRunner.class)
public class SearchTest {

	private MainActivity activity;

	private AutoCompleteTextView openSearch() throws Exception {
		// The null check keeps the app from restarting when the history test leaves Search for
		// Music and comes back.
		if (activity == null) {
			activity = Screens.start();
			Screens.pickRegion(0);
		}
		Screens.open(activity, "Search");
		return (AutoCompleteTextView) activity.findViewById(ViewIds.search_text);
	}

	private void pick(int spinnerId, int position) {
		((IcsSpinner) activity.findViewById(ViewIds.main_container).findViewById(spinnerId)).setSelection(position);
		Screens.settle();
	}

	private static List<String> suggestions(AutoCompleteTextView box) {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < box.getAdapter().getCount(); i++) {
			// The suggestion adapter's items are plain Strings, read in the order they are shown.
			l.add((String) box.getAdapter().getItem(i));
		}
		return l;
	}

	private void tapRow(int position) {
		ListView list = Screens.list(activity);
		// The ListView's laid-out child at the position is passed as the view, and the position
		// doubles as the id.
		list.performItemClick(list.getChildAt(position), position, position);
		Screens.settle();
	}

	@Test
	public void videosFollowTimeAndOrder() throws Exception {
		AutoCompleteTextView box = openSearch();
		box.setText("live");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView list = Screens.list(activity);
		assertEquals(Arrays.asList("gCfrL1spNxn", "lHUvTCQCyEZ"), loaded(list));
		// Position 3 of the order spinner reverses the same two results, and position 1 of the
		// time spinner widens them to three.
		pick(ViewIds.order_spinner, 3);
		assertEquals(Arrays.asList("lHUvTCQCyEZ", "gCfrL1spNxn"), loaded(list));
		pick(ViewIds.time_spinner, 1);
		assertEquals(Arrays.asList("9a9SkpXz9w3", "lHUvTCQCyEZ", "gCfrL1spNxn"), loaded(list));
	}

	@Test
	public void playlistRowOpensThePlaylist() throws Exception {
		AutoCompleteTextView box = openSearch();
		pick(ViewIds.search_type_spinner, 1);
		box.setText("live");
		activity.findViewById(ViewIds.search_btn).performClick();
		assertEquals(Arrays.asList("PL6BA2B0AEE0CA9237"), loaded(Screens.list(activity)));
		// With playlists as the search type, the time spinner is hidden.
		assertEquals(View.GONE, activity.findViewById(ViewIds.main_container).findViewById(ViewIds.time_spinner).getVisibility());
		tapRow(0);
		// The page is found by a tag made of "public_playlist_" followed by the playlist id.
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("public_playlist_PL6BA2B0AEE0CA9237"));
		assertEquals(Host.server.playlist("PL6BA2B0AEE0CA9237").videos, loaded(Screens.list(activity)));
	}

	@Test
	public void channelRowOpensTheChannel() throws Exception {
		AutoCompleteTextView box = openSearch();
		pick(ViewIds.search_type_spinner, 2);
		box.setText("live");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// For channels, the only match for "live" is the user at index 2 of the stub server's
		// users.
		String north = Host.server.users().get(2).id;
		assertEquals(Arrays.asList(north), loaded(Screens.list(activity)));
		tapRow(0);
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("channel_" + north));
		assertEquals("lHUvTCQCyEZ", loaded(Screens.list(activity)).get(0));
	}

	@Test
	public void historySuggestsAndClearsAndBlankSearchesNothing() throws Exception {
		AutoCompleteTextView box = openSearch();
		box.setText("live");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(Arrays.asList("gCfrL1spNxn", "lHUvTCQCyEZ"), loaded(Screens.list(activity)));
		// A query made only of spaces starts no search, so the earlier results stay.
		box.setText("   ");
		activity.findViewById(ViewIds.search_btn).performClick();
		assertEquals(Arrays.asList("gCfrL1spNxn", "lHUvTCQCyEZ"), loaded(Screens.list(activity)));
		box.setText(" piano ");
		activity.findViewById(ViewIds.search_btn).performClick();
		Screens.open(activity, "Music");
		// " piano " is stored trimmed, and the newest entry is listed first.
		assertEquals(Arrays.asList("piano", "live"), suggestions(openSearch()));

		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView prefs = settings.getListView();
		ListAdapter rows = prefs.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// The clear-history row is found by identity between the preference and the adapter
			// item, then tapped.
			if (settings.findPreference("clear_search_history") == rows.getItem(i)) {
				prefs.performItemClick(null, i, i);
			}
		}
		assertEquals("Search history cleared", ShadowToast.getTextOfLatestToast());
		settings.finish();
		Screens.open(activity, "Music");
		// Once the history is cleared, reopening Search offers no suggestions.
		assertEquals(0, openSearch().getAdapter().getCount());
	}
}

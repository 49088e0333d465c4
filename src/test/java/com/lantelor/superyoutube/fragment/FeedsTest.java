/*
 * Drives the feed and category screens of MainActivity through the Screens helpers and checks
 * which video ids load for each spinner choice. Screens.start opens the activity, pickRegion
 * answers the region picker, and open switches to a named category. loaded gives the ids the list
 * holds once loading ends, and status reports the list's trailing row state. One test points the
 * host system property at an address where nothing answers, and it restores the property in
 * finally because other tests share it.
 */
package com.lantelor.superyoutube.fragment;

import static com.lantelor.superyoutube.fragment.Screens.loaded;
import static com.lantelor.superyoutube.fragment.Screens.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.Arrays;
import java.util.List;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.MainActivity;

/** Jobs 2-4: Recommended by region, feed type and time; a category by order and time; paging, empty and error rows. */
@RunWith(AppTestRunner.class)
public class FeedsTest {

	/**
	 * Looks the id up inside main_container, where the current fragment's spinners live.
	 */
	private static View spinner(MainActivity activity, int id) {
		return activity.findViewById(ViewIds.main_container).findViewById(id);
	}

	@Test
	public void recommendedFollowsRegionTypeAndTime() throws Exception {
		MainActivity activity = Screens.start();
		ListView list = Screens.list(activity);
		// Recommended loads behind the region picker: the most popular of today
		assertEquals(Arrays.asList("gCfrL1spNxn", "lHUvTCQCyEZ"), loaded(list));
		// The first item is kept to prove that picking a region reloads the list: the ids match,
		// but the item object must differ.
		Object first = list.getAdapter().getItem(0);
		Screens.pickRegion(2);
		assertEquals(Arrays.asList("gCfrL1spNxn", "lHUvTCQCyEZ"), loaded(list));
		assertNotSame("reloaded for the region", first, list.getAdapter().getItem(0));

		IcsSpinner type = (IcsSpinner) spinner(activity, ViewIds.type_spinner);
		IcsSpinner time = (IcsSpinner) spinner(activity, ViewIds.time_spinner);
		// Time entry 1 reloads the list with the eight videos listed below.
		time.setSelection(1);
		// this week in the United Kingdom, by views (hT61qtc4xat is shown there only)
		assertEquals(Arrays.asList("9a9SkpXz9w3", "atmUdjAWtGS", "7s8Stqcbnr3", "31iEl2hpChY", "RS_6ilI8ihN", "hT61qtc4xat",
				"gCfrL1spNxn", "lHUvTCQCyEZ"), loaded(list));
		type.setSelection(4);
		// Type entry 4 hides the time spinner and entry 3 shows it again, so the time choice
		// applies only to some feed types.
		assertEquals(Arrays.asList("nRH9ucAUsdM", "PtYgjmUhBel", "9a9SkpXz9w3"), loaded(list).subList(0, 3));
		assertEquals(View.GONE, time.getVisibility());
		type.setSelection(3);
		assertEquals(Arrays.asList("gCfrL1spNxn", "lHUvTCQCyEZ", "hT61qtc4xat", "atmUdjAWtGS", "31iEl2hpChY", "7s8Stqcbnr3",
				"9a9SkpXz9w3", "RS_6ilI8ihN"), loaded(list));
		assertEquals(View.VISIBLE, time.getVisibility());
	}

	@Test
	public void categoryFollowsOrderAndTimeAndPagesToItsEnd() throws Exception {
		MainActivity activity = Screens.start();
		Screens.pickRegion(0);
		Screens.open(activity, "Music");
		ListView list = Screens.list(activity);
		assertEquals(Arrays.asList("gCfrL1spNxn", "lHUvTCQCyEZ"), loaded(list));
		((IcsSpinner) spinner(activity, ViewIds.order_spinner)).setSelection(3);
		// Order entry 3 reverses the two Music videos.
		assertEquals(Arrays.asList("lHUvTCQCyEZ", "gCfrL1spNxn"), loaded(list));
		((IcsSpinner) spinner(activity, ViewIds.time_spinner)).setSelection(3);
		List<String> page = loaded(list);
		// Time entry 3 gives 17 videos loaded 16 per page. The first page holds 16 with no status
		// row, and scrolling to the end adds the 17th without changing the first 16.
		assertEquals(16, page.size());
		assertEquals(Screens.NONE, status(list));
		Screens.scrollToEnd(list);
		List<String> all = loaded(list);
		assertEquals(17, all.size());
		assertEquals(page, all.subList(0, 16));
	}

	@Test
	public void emptyAndErrorRowsAndRetry() throws Exception {
		MainActivity activity = Screens.start();
		Screens.pickRegion(0);
		Screens.open(activity, "Nonprofit");
		ListView list = Screens.list(activity);
		// Called only to wait for the load to finish; its result is not used.
		loaded(list);
		assertEquals(Screens.EMPTY, status(list));
		// Row 0 is the empty-state row, and its msg view carries the text.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("No videos found", ((TextView) row.findViewById(ViewIds.msg)).getText().toString());

		// the site cannot be reached: the error row, then Retry once it can
		String host = System.getProperty("superyoutube.host");
		System.setProperty("superyoutube.host", "http://127.0.0.1:1");
		try {
			// Opening Music while no host answers makes the load fail. The property is restored
			// before Retry so that the retry can succeed.
			Screens.open(activity, "Music");
			list = Screens.list(activity);
			loaded(list);
		} finally {
			System.setProperty("superyoutube.host", host);
		}
		assertEquals(Screens.ERROR, status(list));
		row = list.getAdapter().getView(0, null, list);
		assertEquals(true, ((TextView) row.findViewById(ViewIds.error_text)).getText().length() > 0);
		// Retry reloads into the same ListView, so the earlier list reference now shows the Music
		// ids.
		row.findViewById(ViewIds.retry_btn).performClick();
		assertEquals(Arrays.asList("gCfrL1spNxn", "lHUvTCQCyEZ"), loaded(list));
	}
}

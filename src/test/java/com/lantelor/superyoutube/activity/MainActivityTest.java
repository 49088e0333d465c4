/*
 * Runs a first launch from the launcher. The region picker must show, stay open when back is
 * pressed, and set "US" from its second entry. The recommended list must then show its first video
 * with the server's title and the row's author. After that, the test waits for the licence-refusal
 * toast and for the ad container to become visible with content.
 */
package com.lantelor.superyoutube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.model.Video;

/** Job 1: the start as a new user sees it, the pro licence check refused, and the ads it turns on. */
@RunWith(AppTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstStartPicksRegionAndOpensRecommended() throws Exception {
		Host.start();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();

		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(picker.isShowing());
		picker.onBackPressed();
		assertTrue("the region cannot be skipped", picker.isShowing());
		picker.getListView().performItemClick(null, 1, 0);
		assertFalse(picker.isShowing());
		assertEquals("US", AppSettings.getInstance(activity).getRegion());

		ListView list = (ListView) activity.findViewById(ViewIds.main_container).findViewById(ViewIds.list_view);
		// The first row is read as soon as it shows, since the list reloads for the region picked.
		String[] shown = new String[3];
		Host.runUntil(() -> {
			// Having child views means row 0 has been laid out, so its title and author views
			// exist to be read.
			if (list.getCount() > 1 && list.getItemAtPosition(0) != null && list.getChildCount() > 0) {
				Video first = (Video) ((ListItem) list.getItemAtPosition(0)).getData();
				// All three strings are read in the same pass because the list can reload for the
				// new region and replace its rows between passes.
				shown[0] = Host.server.video(first.videoId).title + "/" + first.author;
				shown[1] = ((TextView) list.getChildAt(0).findViewById(ViewIds.video_title)).getText().toString();
				shown[2] = ((TextView) list.getChildAt(0).findViewById(ViewIds.author)).getText().toString();
			}
			return shown[0] != null;
		}, 20000);
		assertEquals(shown[0], shown[1] + "/" + shown[2]);

		// The pro build asks the licence server, which refuses: a toast, then the ads come on.
		Host.runUntil(() -> ShadowToast.getLatestToast() != null, 5000);
		assertEquals(activity.getString(StringIds.could_not_licensing), ShadowToast.getTextOfLatestToast());
		ViewGroup ads = (ViewGroup) activity.findViewById(ViewIds.ac_ad_container);
		// The ads count as on only when the container is visible and holds at least one child.
		Host.runUntil(() -> ads.getVisibility() == View.VISIBLE && ads.getChildCount() > 0, 5000);
	}
}

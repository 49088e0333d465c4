/*
 * Drives MainActivity and SettingActivity under Robolectric and checks three things: the settings
 * screen writes its choices into AppSettings, each options-menu item starts the right activity or
 * changes the current one, and the rate prompt appears only on certain runs. Every test begins
 * with start, which starts Host, stores a region and a run count, and waits for the feed. menu
 * replays the window's panel callbacks for one item. tap clicks a preference row and, when asked,
 * a row of the dialog that the click opens. The tests read results back from the AppSettings
 * singleton that the activities share.
 */
package com.lantelor.superyoutube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.Preference;
import android.view.Menu;
import android.view.Window;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.android.internal.view.menu.MenuBuilder;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.StyleResourceIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.fragment.FeedFragment;
import com.lantelor.superyoutube.fragment.SearchFragment;
import com.lantelor.superyoutube.model.Playlist;

/** Jobs 21 and 22: the settings screen, the options menu, and the rate prompt on the 4th and 8th run. */
@RunWith(AppTestRunner.class)
public class SettingsMenuTest {

	/** Starts the app on its given run (region already picked) and waits for its first screen. */
	static MainActivity start(int run) throws Exception {
		Host.start();
		// This is the same AppSettings instance the activity reads. Region and run count must be
		// stored before buildActivity, since the activity reads them as it starts.
		AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
		settings.setRegion("US");
		// The run count is stored as run - 1, so the launch itself makes it the requested run. For
		// example, start(4) stores 3, and the launch counts as the fourth run.
		settings.setRunCount(run - 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits up to 5000 ms for a FeedFragment in main_container, so callers only act once the
		// feed screen is up.
		Host.runUntil(() -> main.getSupportFragmentManager().findFragmentById(ViewIds.main_container) instanceof FeedFragment, 5000);
		return main;
	}

	/** Opens the options menu as the window does and taps the item. */
	static void menu(Activity activity, int item) {
		// Builds a fresh MenuBuilder each time, so the items come from the activity's own
		// onCreatePanelMenu. Prepare runs before select, as on a device, so any item state set
		// while preparing is in place when the item is selected.
		Menu menu = new MenuBuilder(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(item));
		// An always-true condition with a zero timeout only gives pending work a turn. That way a
		// started intent or an opened dialog exists before the caller checks for it.
		Host.runUntil(() -> true, 0);
	}

	/** Taps the preference with the key; a list preference then gets entry choice picked in its dialog. */
	static void tap(ListView prefs, String key, int choice) {
		// Every row whose Preference key matches is clicked, and rows that are not Preference
		// objects are skipped.
		for (int i = 0; i < prefs.getCount(); i++) {
			if (prefs.getItemAtPosition(i) instanceof Preference && key.equals(((Preference) prefs.getItemAtPosition(i)).getKey())) {
				prefs.performItemClick(null, i, 0);
			}
		}
		// Lets 100 ms of main-looper time pass so the dialog opened by the click exists before it
		// is looked up.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		// A negative choice means the tapped preference needs no answer, as with the toggles and
		// the clear action below. Otherwise choice indexes the entries of the latest dialog, so
		// tap(prefs, "quality_4g", 1) picks the second entry.
		if (choice >= 0) {
			ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, choice, 0);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}

	@Test
	public void settingsChangeWhatTheAppReads() throws Exception {
		MainActivity main = start(1);
		AppSettings settings = AppSettings.getInstance(main);
		settings.addSearchHistory("cats");
		menu(main, ViewIds.btn_setting);
		// Under Robolectric the menu only records the intent, so SettingActivity is built from
		// that recorded intent.
		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView prefs = screen.getListView();
		// The entry indexes 0, 1, 3 and 5 are checked below as the stored values 1280, 854, 426
		// and 176.
		tap(prefs, "quality_wifi", 0);
		tap(prefs, "quality_4g", 1);
		tap(prefs, "quality_3g", 3);
		tap(prefs, "quality_2g", 5);
		tap(prefs, "video_back_action", 1);
		// Each key gets a single tap. The assertions show that a tap turns popup_inside and
		// auto_full_screen on and video_auto_save_local off, and that clear_search_history removes
		// the "cats" entry added above.
		for (String key : new String[] {"video_auto_save_local", "popup_inside", "auto_full_screen", "clear_search_history"}) {
			tap(prefs, key, -1);
		}
		assertEquals(1280, settings.getWifiQuality());
		assertEquals(854, settings.getQuality4g());
		assertEquals(426, settings.getQuality3g());
		assertEquals(176, settings.getQuality2g());
		assertEquals(1, settings.getVideoBackAction());
		assertTrue(settings.isPopupInside() && settings.isAutoFullScreen());
		assertTrue(settings.getSearchHistory().isEmpty());
		assertTrue(ShadowToast.showedToast(screen.getString(StringIds.clear_search_history_success)));

		// With auto-save off, a played video stays out of the current local playlist.
		assertFalse(settings.isAutoSaveLocal());
		// Finishing the settings screen hands control back to main, whose feed the rest of the
		// test uses.
		screen.finish();
		ListView feed = (ListView) main.findViewById(ViewIds.main_container).findViewById(ViewIds.list_view);
		// Waits up to 20 s for more than one feed row, a non-null first item and an existing
		// current playlist, so the click below plays into a playlist that can be measured.
		Host.runUntil(() -> feed.getCount() > 1 && feed.getItemAtPosition(0) != null && main.getPlayerService().getCurrentPlaylist() != null, 20000);
		feed.performItemClick(null, 0, 0);
		Host.runUntil(() -> main.getPlayerService().getCurrentVideo() != null, 3000);
		Playlist current = main.getPlayerService().getCurrentPlaylist();
		assertEquals(0, current.getVideos().size());
	}

	@Test
	public void optionsMenuItems() throws Exception {
		MainActivity main = start(1);
		menu(main, ViewIds.btn_rate);
		// Rate opens a confirm dialog, and its positive button leads to the store intent checked
		// next.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.runUntil(() -> true, 0);
		// getNextStartedActivity takes the oldest recorded intent off the queue, so each check
		// reads the intent of the menu action just above it.
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(main.getString(StringIds.market_url), store.getDataString());
		menu(main, ViewIds.btn_feedback);
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		menu(main, ViewIds.btn_setting);
		assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Each pair holds a menu item and the orientation value it must both apply to the activity
		// and store in AppSettings.
		int[][] orientations = {{ViewIds.btn_screen_portrait, 7}, {ViewIds.btn_screen_landscape, 6}, {ViewIds.btn_screen_auto, 10}};
		for (int[] o : orientations) {
			menu(main, o[0]);
			assertEquals(o[1], main.getRequestedOrientation());
			assertEquals(o[1], AppSettings.getInstance(main).getOrientation());
		}
		menu(main, ViewIds.btn_search);
		Host.runUntil(() -> main.getSupportFragmentManager().findFragmentById(ViewIds.main_container) instanceof SearchFragment, 3000);
		main.onBackPressed();
		Host.runUntil(() -> main.getSupportFragmentManager().findFragmentById(ViewIds.main_container) instanceof FeedFragment, 3000);

		// The theme switch brings the screen back in the other theme; quit closes it.
		menu(main, ViewIds.btn_theme);
		assertTrue(main.isFinishing());
		// The theme item finishes main and records a new start. Building from that intent gives
		// the restarted screen, which must use the dark theme.
		MainActivity again = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(StyleResourceIds.Theme_SuperTube_Dark, again.getThemeResId());
		Host.runUntil(() -> again.getSupportFragmentManager().findFragmentById(ViewIds.main_container) instanceof FeedFragment, 5000);
		// Quit is checked on the restarted activity because main is already finishing.
		menu(again, ViewIds.btn_quit);
		assertTrue(again.isFinishing());
	}

	@Test
	public void ratePromptOnFourthAndEighthRunOnly() throws Exception {
		// Runs 4 and 8 must show the prompt and run 5 must not. Run 4 declines the prompt and run
		// 8 accepts it, so only run 8 should start the store.
		for (int run : new int[] {4, 5, 8}) {
			// Clears the dialog record left by the previous pass; without this, run 5 would still
			// see run 4's prompt.
			ShadowAlertDialog.reset();
			MainActivity main = start(run);
			long t0 = SystemClock.uptimeMillis();
			// The check runs 2 s after the start.
			Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null || SystemClock.uptimeMillis() > t0 + 5000, 15000);
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			if (run == 5) {
				assertNull(prompt);
				continue;
			}
			assertEquals(main.getString(StringIds.rate_us), shadowOf(prompt).getTitle());
			prompt.getButton(run == 4 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
			Host.runUntil(() -> !prompt.isShowing(), 3000);
			Intent store = shadowOf(main).getNextStartedActivity();
			// store is null when nothing was started. The expression is true only for an intent to
			// market_url, and that must happen on run 8 alone.
			assertEquals(run == 8, store != null && main.getString(StringIds.market_url).equals(store.getDataString()));
		}
	}
}

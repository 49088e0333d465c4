/*
 * Robolectric tests that drive MainActivity against the server started by Host and check the work
 * the app does by itself. They cover image loading through the memory and file caches with the
 * cleanup of old files, the one-time stats post and the crash report sent for an uncaught
 * exception, and ad visibility that follows the activity lifecycle together with analytics start
 * and stop events. Helpers start the app with the region preset, find the feed list and read
 * bitmaps out of row image views. Every wait goes through Host.runUntil, which pumps the main
 * looper while the app's worker threads run.
 */
package com.lantelor.superyoutube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.google.analytics.tracking.android.EasyTracker;
import com.lantelor.superyoutube.activity.MainActivity;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.adapter2.ImageCache;
import com.lantelor.superyoutube.util.FileCache;
import com.lantelor.superyoutube.util.UiUtils;

/** Jobs 23 to 26: thumbnails and their caches, the stats and crash reports, the ads and analytics. */
@RunWith(AppTestRunner.class)
public class CacheReportAdsTest {

	/** Starts the app (region already picked) and waits for the first row of its first list. */
	static ActivityController<MainActivity> start() throws Exception {
		// Host.start clears AppSettings, so the region is set after it, on the new instance, and
		// before the activity is built.
		Host.start();
		AppSettings.getInstance(RuntimeEnvironment.getApplication()).setRegion("US");
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		// getChildAt(0) is null while the list is empty, so the wait checks for the first row and
		// then for its thumbnail view, for up to 20 s.
		Host.runUntil(() -> feed(app).getChildAt(0) != null && feed(app).getChildAt(0).findViewById(ViewIds.video_thumbnail) != null, 20000);
		return app;
	}

	static ListView feed(ActivityController<MainActivity> app) {
		return (ListView) app.get().findViewById(ViewIds.main_container).findViewById(ViewIds.list_view);
	}

	static Bitmap image(View row, int id) {
		ImageView view = row == null ? null : (ImageView) row.findViewById(id);
		// Returns null when the row, the view or a BitmapDrawable is missing, so callers can poll
		// until an image has loaded. A drawable of any other kind also counts as not loaded.
		return view != null && view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
	}

	/** Waits until row 0 on screen shows its thumbnail and its author's avatar. */
	static Bitmap[] shown(ActivityController<MainActivity> app) {
		// Both images must be present before row 0 is read, for up to 10 s.
		Host.runUntil(() -> image(feed(app).getChildAt(0), ViewIds.video_thumbnail) != null
				&& image(feed(app).getChildAt(0), ViewIds.video_avatar) != null, 10000);
		View row = feed(app).getChildAt(0);
		return new Bitmap[] {image(row, ViewIds.video_thumbnail), image(row, ViewIds.video_avatar)};
	}

	static File cached(View row, int id) {
		// The test expects the cache file to be named by the md5 hex of the URL that the image
		// view carries as its key_img_url tag, inside FileCache's directory.
		return new File(FileCache.getCacheDir(row.getContext()), FileCache.md5Hex((String) row.findViewById(id).getTag(ViewIds.key_img_url)));
	}

	/** Real image decoding, so bytes that are no image decode to nothing, as on a device. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void thumbnailsFetchedOnceThenCachedAndOldFilesCleanedUp() throws Exception {
		// The last test's images are forgotten.
		ImageCache.getInstance().clear();
		ActivityController<MainActivity> app = start();
		Bitmap[] first = shown(app);
		// The avatar is given as the author's profile feed URL, which is resolved to the stand-in's 88x88 image.
		assertEquals(120, first[0].getWidth());
		assertEquals(88, first[1].getWidth());
		View row = feed(app).getChildAt(0);
		File thumb = cached(row, ViewIds.video_thumbnail);
		File avatar = cached(row, ViewIds.video_avatar);
		// Both files get the same fixed modification time. The later checks that it is unchanged
		// show that a cache read leaves the file alone, and the cleanup below takes the age from
		// the .time side file.
		assertTrue(thumb.setLastModified(1000000000000L) && avatar.setLastModified(1000000000000L));

		// Bound again: straight from memory.
		View again = feed(app).getAdapter().getView(0, null, feed(app));
		// assertSame rather than equals: only the very same Bitmap object shows that no new decode
		// took place.
		assertSame(first[0], image(again, ViewIds.video_thumbnail));
		assertSame(first[1], image(again, ViewIds.video_avatar));

		// After a restart the memory cache is empty: the files are read, not fetched again.
		app.pause().stop().destroy();
		Host.service.destroy();
		app = start();
		Bitmap[] second = shown(app);
		// A different Bitmap object means the image was decoded again, and the unchanged
		// modification times below show the files were not rewritten by a new fetch.
		assertNotSame(first[0], second[0]);
		assertEquals(88, second[1].getWidth());
		assertEquals(1000000000000L, thumb.lastModified());
		assertEquals(1000000000000L, avatar.lastModified());

		// The cleanup, 15 minutes after the service starts, removes files unused for over 48 hours.
		try (FileWriter old = new FileWriter(thumb.getPath() + ".time")) {
			// Going 49 hours back (49 × 3600 × 1000 ms) puts the thumbnail one hour past the
			// 48-hour limit, while the avatar's .time keeps its recent value.
			old.write(String.valueOf(System.currentTimeMillis() - 49L * 3600 * 1000));
		}
		// Moves the main looper's clock ahead by 15 minutes so the cleanup comes due without real
		// waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
		// Deletion may finish off the main thread, so the test polls until both the image and its
		// .time file are gone.
		Host.runUntil(() -> !thumb.exists() && !new File(thumb.getPath() + ".time").exists(), 5000);
		// The avatar survives because its .time is recent, so the cleanup goes by age and does not
		// empty the whole directory.
		assertTrue(avatar.exists() && new File(avatar.getPath() + ".time").exists());

		// A cached file that is no image: the row shows the default avatar in its place.
		ImageCache.getInstance().clear();
		try (FileWriter junk = new FileWriter(avatar)) {
			junk.write("not an image");
		}
		View rebound = feed(app).getAdapter().getView(0, null, feed(app));
		Host.runUntil(() -> image(rebound, ViewIds.video_avatar) != null, 5000);
		// assertSame shows the row uses the shared default avatar object itself, not a copy of it.
		assertSame(UiUtils.getDefaultAvatar(app.get()), image(rebound, ViewIds.video_avatar));
	}

	@Test
	public void statsSentOnFirstLaunchOnlyAndCrashReported() throws Exception {
		// The server lasts the whole run and keeps requests from earlier tests, so only posts
		// after this count are looked at.
		int before = Host.server.received("/send_stat").size();
		ActivityController<MainActivity> app = start();
		// Exactly one new stats post is expected from this launch.
		Host.runUntil(() -> Host.server.received("/send_stat").size() == before + 1, 5000);
		Map<String, String> stats = Host.server.received("/send_stat").get(before);
		assertEquals(app.get().getPackageName(), stats.get("package"));
		assertEquals(Build.MODEL, stats.get("model"));
		app.pause().stop().destroy();
		Host.service.destroy();
		start();
		// The record of the first launch survives the full teardown, so the second start must send
		// no further stats.
		assertEquals("not on the second launch", before + 1, Host.server.received("/send_stat").size());

		// A thread dies: the handler the application installed reports it to the collector.
		Thread crash = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		crash.start();
		// Other reports may be on the server already, so the wait and the lookup both filter on
		// the message.
		Host.runUntil(() -> Host.server.received("/send_error").stream().anyMatch(r -> r.get("exception").contains("boom")), 10000);
		Map<String, String> report = Host.server.received("/send_error").stream().filter(r -> r.get("exception").contains("boom")).findFirst().get();
		assertTrue(report.get("exception").startsWith("java.lang.IllegalStateException: boom"));
		// The thrown exception's stack names this test class, so the report carries the stack
		// trace and not only the message.
		assertTrue(report.get("exception").contains("CacheReportAdsTest"));
		// The cpu field must hold text, so the processor info was read on this host.
		assertFalse(report.get("cpu").isEmpty());
		assertEquals(Build.MODEL, report.get("model"));
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), report.get("version"));
		assertEquals(Build.VERSION.RELEASE, report.get("release"));
		assertEquals("1.0", report.get("appVersion"));
	}

	@Test
	public void adsFollowTheScreenAndAnalyticsRecordsIt() throws Exception {
		ActivityController<MainActivity> app = start();
		// EasyTracker keeps its recorded events in a list, and each check below reads only the
		// last entry.
		List<String> events = EasyTracker.getInstance(app.get()).events;
		ViewGroup ads = (ViewGroup) app.get().findViewById(ViewIds.ac_ad_container);
		// The refused licence turns the ads on.
		Host.runUntil(() -> ads.getChildCount() > 0 && ads.getChildAt(0).getVisibility() == View.VISIBLE, 5000);
		assertEquals("start:MainActivity", events.get(events.size() - 1));
		// Pausing and stopping must hide the ad view and record a stop event for the same
		// activity.
		app.pause().stop();
		assertEquals(View.GONE, ads.getChildAt(0).getVisibility());
		assertEquals("stop:MainActivity", events.get(events.size() - 1));
		app.start().resume();
		assertEquals(View.VISIBLE, ads.getChildAt(0).getVisibility());
		assertEquals("start:MainActivity", events.get(events.size() - 1));

		// A tapped row opens the player, whose own ads the pro build keeps off.
		feed(app).performItemClick(null, 0, 0);
		// Under Robolectric the started intent is recorded and not launched, so the player is
		// built from that recorded intent.
		ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class,
				shadowOf(app.get()).getNextStartedActivity()).setup();
		assertEquals("start:PlayerActivity", events.get(events.size() - 1));
		// With a condition that is always true and a zero timeout, this only drains the main
		// looper once.
		Host.runUntil(() -> true, 0);
		assertEquals(0, ((ViewGroup) player.get().findViewById(ViewIds.ac_ad_container)).getChildCount());
		player.pause().stop();
		assertEquals("stop:PlayerActivity", events.get(events.size() - 1));
	}
}

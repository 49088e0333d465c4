/*
 * Exercises playback that goes on outside the player screen: background play driven from the
 * notification, the back-button prompts on the player and main screens, the floating popup window,
 * and the drawer's quick player and quick playlist. Each test starts the host, and then open plays
 * links through a single PlayerActivity controller. On the first call open builds that controller
 * and captures the host's PlayerService; later calls send new intents to it. Assertions read the
 * service's state directly and the UI through Robolectric shadows: started intents, the last
 * foreground notification inflated from its content view, and the window manager's view list. The
 * main looper is idled after clicks whose effects are posted.
 */
package com.lantelor.superyoutube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.util.UiUtils;

/** Jobs 10, 11 and 12: background play and its notification, popup player, quick player and quick playlist. */
@RunWith(AppTestRunner.class)
public class BackgroundPlayTest {

	/**
	 * open plays these in the order A, B, C, and the tests depend on that order: after C, the
	 * notification's next button lands on A.
	 */
	private static final String A = "31iEl2hpChY", B = "gCfrL1spNxn", C = "yVmihA_2O76";

	private final Application app = RuntimeEnvironment.getApplication();
	private PlayerService service;
	/**
	 * Null until the first open; after that, each link reaches the same activity through
	 * newIntent.
	 */
	private ActivityController<PlayerActivity> player;

	/** Opens a watch link in the player and waits until that video plays. */
	private void open(String id) {
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
		if (player == null) {
			service = Host.service.get();
			player = Robolectric.buildActivity(PlayerActivity.class, link).setup();
		} else {
			player.newIntent(link);
		}
		// The wait checks the video id as well as isPlaying, so the previous video still playing
		// does not satisfy it.
		Host.runUntil(() -> service.isPlaying() && id.equals(service.getCurrentVideo().videoId), 20000);
	}

	/** The main screen, its region picked on the first run. */
	private MainActivity main() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// If the latest dialog is an earlier one that is already closed, nothing is clicked;
		// otherwise entry 1 picks the region.
		if (picker.isShowing()) {
			picker.getListView().performItemClick(null, 1, 0);
		}
		return main;
	}

	private String started() {
		// Each call consumes one recorded start, so the assertions have to match the started
		// activities one for one and in order.
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The service's notification as the status bar shows it. */
	private View notification() {
		// The content view is inflated fresh on each call, so a view from an earlier call does not
		// show later updates; the test therefore calls this again after every click.
		return shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
	}

	/** The windows on the screen, the popup overlay last. */
	private List<View> windows() {
		return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// A single-pointer event whose down time and event time are both now; x and y are
		// view-local.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A second finger lands on the video and the two spread apart (inLine: one above the other). */
	private static void pinch(View view, boolean inLine) {
		// Worked numbers: when not in line, finger 0 goes from (60,40) to (-20,0) over steps 0 to
		// 8 while finger 1 goes from (180,95) to (260,135), so the gaps grow from 120 to 280
		// across and from 55 to 135 down. When in line, both fingers stay at x 100 and the
		// vertical gap grows from 180 to 420.
		long now = SystemClock.uptimeMillis();
		touch(view, MotionEvent.ACTION_DOWN, inLine ? 100 : 60, inLine ? 20 : 40);
		for (int step = 0; step <= 8; step++) {
			MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
			MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
			fingers[1].id = 1;
			at[0].x = inLine ? 100 : 60 - 10 * step;
			at[0].y = inLine ? 20 - 15 * step : 40 - 5 * step;
			at[1].x = inLine ? 100 : 180 + 10 * step;
			at[1].y = inLine ? 200 + 15 * step : 95 + 5 * step;
			// Step 0 sends POINTER_DOWN with pointer index 1 shifted into the action's index bits;
			// the later steps are moves that carry both pointers.
			int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
		}
	}

	@Test
	public void backgroundPlayWithNotificationControls() throws Exception {
		Host.start();
		open(A);
		open(B);
		open(C);
		// The positive button of this prompt is the background choice, as shown by the
		// MainActivity start and the service still playing afterwards.
		player.get().onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(StringIds.stop_or_background), shadowOf(ask).getTitle());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(MainActivity.class.getName(), started());
		// The player goes through pause and stop as when the screen is left, and playback must
		// outlast that.
		player.pause().stop();
		assertTrue(service.isPlaying());

		// Title, the video's thumbnail in place of the app icon, and the state.
		Host.runUntil(() -> ((BitmapDrawable) ((ImageView) notification().findViewById(ViewIds.nf_img)).getDrawable())
				.getBitmap().getWidth() == 120, 10000);
		assertEquals(Host.server.video(C).title, text(notification(), ViewIds.nf_title));
		assertEquals(app.getString(StringIds.playing), text(notification(), ViewIds.nf_status));
		notification().findViewById(ViewIds.nf_play).performClick();
		idle();
		assertTrue(service.isPaused());
		assertEquals(app.getString(StringIds.paused), text(notification(), ViewIds.nf_status));
		// Next from C, the last of the three opened, goes back to A.
		notification().findViewById(ViewIds.nf_next).performClick();
		Host.runUntil(() -> service.isPlaying() && A.equals(service.getCurrentVideo().videoId), 20000);

		shadowOf(service).getLastForegroundNotification().contentIntent.send();
		assertEquals(PlayerActivity.class.getName(), started());
		notification().findViewById(ViewIds.nf_close).performClick();
		idle();
		assertFalse(service.isVideoOpen());
		// Closing from the notification also removes the service's foreground notification.
		assertFalse(shadowOf(service).isLastForegroundNotificationAttached());

		// Destroyed, the service leaves no notification receiver or call listener behind.
		Host.service.destroy();
		// Checks that no receiver is left for the play/pause action, built as the package action
		// plus its suffix, and that the telephony listener flags are back to none.
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(UiUtils.getPackageAction(app) + ".notification_play_pause")));
		assertEquals(PhoneStateListener.LISTEN_NONE,
				shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).getEventFlags());
	}

	@Test
	public void mainBackOffersBackgroundWhilePlayingElseQuit() throws Exception {
		Host.start();
		open(A);
		MainActivity main = main();
		// While a video plays, back on the main screen asks whether to quit or play in the
		// background; the positive choice finishes the screen and keeps playing.
		main.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(StringIds.quit_or_background), shadowOf(ask).getTitle());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
		assertTrue(service.isPlaying());

		main = main();
		main.onBackPressed();
		// The negative choice closes the video. A further back press, with nothing open, then
		// shows the plain quit prompt.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(service.isVideoOpen());
		assertFalse(shadowOf(service).isLastForegroundNotificationAttached());
		main.onBackPressed();
		assertEquals(app.getString(StringIds.quit_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void popupPlayerOverlay() throws Exception {
		Host.start();
		open(A);
		open(B);
		// Two videos are opened first so that the popup's playlist panel later lists 2 rows.
		player.get().findViewById(ViewIds.popup_btn).performClick();
		idle();
		assertEquals(DumbActivity.class.getName(), started());
		View popup = windows().get(windows().size() - 1);
		WindowManager.LayoutParams bounds = (WindowManager.LayoutParams) popup.getLayoutParams();
		assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, bounds.type);
		assertTrue(service.isPlaying());

		// A drag moves the window, a pinch enlarges it; the playlist panel widens it and lists the
		// current list.
		int x = bounds.x, y = bounds.y, width = bounds.width, height = bounds.height;
		View video = popup.findViewById(ViewIds.player_view);
		// The drag moves the finger by (30,40), from (50,50) to (80,90), so the window is expected
		// at x+30 and y+40, within 1.
		touch(video, MotionEvent.ACTION_DOWN, 50, 50);
		touch(video, MotionEvent.ACTION_MOVE, 50, 50);
		touch(video, MotionEvent.ACTION_MOVE, 80, 90);
		touch(video, MotionEvent.ACTION_UP, 80, 90);
		assertEquals(x + 30, bounds.x, 1);
		assertEquals(y + 40, bounds.y, 1);
		int moved = bounds.x;
		// The controls cover the small popup until they hide by themselves; the pinch comes after.
		View controls = popup.findViewById(ViewIds.player_controller);
		Host.runUntil(() -> controls.getVisibility() != View.VISIBLE, 10000);
		pinch(video, false);
		assertTrue(bounds.width > width && bounds.height > height);
		width = bounds.width;
		height = bounds.height;
		// Fingers one above the other: only the height grows.
		pinch(video, true);
		assertTrue(bounds.width == width && bounds.height > height);
		popup.findViewById(ViewIds.popup_playlist_btn).performClick();
		idle();
		assertTrue(bounds.width > width);
		assertEquals(2, ((ListView) popup.findViewById(ViewIds.popup_playlist_container).findViewById(ViewIds.list_view)).getCount());

		// Minimised, playback goes on; the next popup opens where this one was left.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		popup.findViewById(ViewIds.minimize_btn).performClick();
		assertFalse(windows().contains(popup));
		assertTrue(service.isPlaying());
		player.get().findViewById(ViewIds.popup_btn).performClick();
		idle();
		assertEquals(DumbActivity.class.getName(), started());
		popup = windows().get(windows().size() - 1);
		// width still holds the size after the first pinch, so the reopened popup keeps that size
		// without the extra width of the playlist panel.
		assertEquals(moved, ((WindowManager.LayoutParams) popup.getLayoutParams()).x);
		assertEquals(width, ((WindowManager.LayoutParams) popup.getLayoutParams()).width);

		// The popup's own popup button returns to the full player, and close ends the video and
		// removes the window.
		popup.findViewById(ViewIds.popup_btn).performClick();
		assertEquals(PlayerActivity.class.getName(), started());
		popup.findViewById(ViewIds.close_btn).performClick();
		idle();
		assertFalse(windows().contains(popup));
		assertFalse(service.isVideoOpen());
	}

	@Test
	public void quickPlayerInMainDrawer() throws Exception {
		Host.start();
		open(A);
		MainActivity main = main();
		main.getSlidingMenu().b(true);
		idle();
		View quick = main.findViewById(ViewIds.quick_player_container);
		assertEquals(Host.server.video(A).title, text(quick, ViewIds.video_title));
		// The first click pauses at once, while resuming is waited for because playback restarts
		// asynchronously.
		quick.findViewById(ViewIds.play_pause_btn).performClick();
		assertTrue(service.isPaused());
		quick.findViewById(ViewIds.play_pause_btn).performClick();
		Host.runUntil(() -> service.isPlaying(), 5000);
		quick.findViewById(ViewIds.max_btn).performClick();
		assertEquals(PlayerActivity.class.getName(), started());
	}

	@Test
	public void quickPlaylistChoosesListAndPlays() throws Exception {
		Host.start();
		// The server's first user becomes the device account, and position 0 of the account picker
		// is clicked below.
		Host.addAccount(Host.server.users().get(0));
		service = Host.service.get();
		MainActivity main = main();
		// Sign in from the drawer's account row with the device's account.
		ListView nav = (ListView) main.findViewById(ViewIds.nav_container).findViewById(ViewIds.list_view);
		// The click happens inside the wait because the row of type 12 appears only once the
		// drawer has filled; the condition returns true only after it has clicked.
		Host.runUntil(() -> {
			for (int row = 0; row < nav.getCount(); row++) {
				Object item = nav.getItemAtPosition(row);
				if (item instanceof ListItem && ((ListItem) item).getType() == 12) {
					nav.performItemClick(null, row, 0);
					return true;
				}
			}
			return false;
		}, 10000);
		Host.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing(), 5000);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Host.runUntil(() -> service.getPlaylistManager().isLoggedIn(), 10000);
		// As a public playlist's page does when one of its videos is played.
		service.setTemporaryPlaylist("PL15D2802827283E0A", Host.server.playlist("PL15D2802827283E0A").title);

		main.getSlidingMenu().b(true);
		idle();
		View drawer = main.findViewById(ViewIds.quick_playlist_container);
		IcsSpinner lists = (IcsSpinner) drawer.findViewById(ViewIds.playlist_spinner);
		// The kinds are snapshotted in spinner order, and their count is used later to detect the
		// added list.
		int[] kinds = new int[lists.getCount()];
		for (int i = 0; i < kinds.length; i++) {
			kinds[i] = ((Playlist) lists.getItemAtPosition(i)).kind;
		}
		// Local, the account's two playlists, watch later, favorites, the temporary one.
		assertEquals("[0, 1, 1, 3, 4, 2]", java.util.Arrays.toString(kinds));
		// Position 1 holds the first of the account's two kind-1 playlists; selecting it must make
		// that same object the service's current playlist.
		Playlist online = (Playlist) lists.getItemAtPosition(1);
		lists.setSelection(1);
		Host.runUntil(() -> service.getCurrentPlaylist() == online, 5000);
		ListView rows = (ListView) drawer.findViewById(ViewIds.list_view);
		int count = Host.server.playlist(online.getId()).videos.size();
		// A tap plays the row's video and marks its row.
		Video[] tapped = new Video[1];
		// The tap waits until every video of that playlist has a non-null row, then plays position
		// 1. tapped records it so that the click is made only once.
		Host.runUntil(() -> {
			if (rows.getCount() >= count && rows.getItemAtPosition(count - 1) != null) {
				tapped[0] = (Video) ((ListItem) rows.getItemAtPosition(1)).getData();
				rows.performItemClick(null, 1, 0);
			}
			return tapped[0] != null;
		}, 10000);
		Video video = tapped[0];
		Host.runUntil(() -> service.isPlaying() && video.equals(service.getCurrentVideo()), 20000);
		assertEquals(PlayerActivity.class.getName(), started());
		// The list is measured and laid out by hand at 400 by 2000 so that its child views exist;
		// only child 1, the played row, has a background.
		rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		rows.layout(0, 0, 400, 2000);
		assertNull(rows.getChildAt(0).getBackground());
		assertTrue(rows.getChildAt(1).getBackground() != null);

		drawer.findViewById(ViewIds.playlist_add).performClick();
		// The add button adds one list, which has kind 0 and becomes both the current playlist and
		// the spinner's selection.
		Host.runUntil(() -> lists.getCount() == kinds.length + 1, 10000);
		assertEquals(0, service.getCurrentPlaylist().kind);
		assertEquals(service.getCurrentPlaylist(), lists.getSelectedItem());

		ImageView repeat = (ImageView) drawer.findViewById(ViewIds.repeat_btn);
		// Each press moves the repeat mode through 2, 3 and 4 and then back to 1, with the
		// button's drawable level equal to the service's mode each time.
		for (int level : new int[] {2, 3, 4, 1}) {
			repeat.performClick();
			assertEquals(level, repeat.getDrawable().getLevel());
			assertEquals(level, service.getRepeatMode());
		}
	}
}

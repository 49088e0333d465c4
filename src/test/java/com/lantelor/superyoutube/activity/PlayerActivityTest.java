/*
 * Tests the full-screen player: a tap on a list row, links and shares, resolution by network type,
 * touch and button controls, the end of a video under each repeat mode, phone calls and failing
 * streams. send builds a PlayerActivity from the first intent and captures the host's
 * PlayerService, then delivers later intents to that same controller. open adds a wait until the
 * linked id plays. State is checked on the service and on views looked up in the player, with the
 * main looper idled or advanced for posted work.
 */
package com.lantelor.superyoutube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.util.UiUtils;

/** Jobs 8, 9 and 13: play a video from a row or a link, its controls, network, calls and errors. */
@RunWith(AppTestRunner.class)
public class PlayerActivityTest {

	/**
	 * RESTRICTED is used only in the link test, where the URL of its stream must carry a signature
	 * parameter.
	 */
	private static final String RESTRICTED = "PtYgjmUhBel", A = "31iEl2hpChY", B = "gCfrL1spNxn", C = "yVmihA_2O76";

	private final Application app = RuntimeEnvironment.getApplication();
	private PlayerService service;
	private ActivityController<PlayerActivity> player;

	/** Sends the link to the player (a new task, or the running one) and lets it run. */
	private void send(Intent intent) {
		if (player == null) {
			service = Host.service.get();
			player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
		} else {
			player.newIntent(intent);
		}
	}

	/** Opens a watch link and waits until that video plays. */
	private void open(String id) {
		send(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id)));
		Host.runUntil(() -> service.isPlaying() && id.equals(service.getCurrentVideo().videoId), 20000);
	}

	private View view(int id) {
		return player.get().findViewById(id);
	}

	/** Lets the video run to its end (a seek to its last moment) and what follows start. */
	private void playToEnd() {
		// Worked numbers: the seek lands 300 ms before the end, and two seconds of looper time
		// then let the end arrive and whatever follows it start.
		service.seekTo(service.getDuration() - 300);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/** The device's call state, as the phone changes it. */
	private void call(int state) {
		// The shadow sets the call state along with an incoming number, and idling the looper
		// delivers the change to the app's listener.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, "5550100");
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rowTapPlaysVideoInPlayer() throws Exception {
		Host.start();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		// Entry 1 dismisses the first-run region picker, as in MainActivityTest.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 0);
		ListView list = (ListView) main.findViewById(ViewIds.main_container).findViewById(ViewIds.list_view);
		// The tap comes as soon as the first row shows (the list may reload after).
		Video[] tapped = new Video[1];
		Host.runUntil(() -> {
			if (list.getCount() > 1 && list.getItemAtPosition(0) != null) {
				tapped[0] = (Video) ((ListItem) list.getItemAtPosition(0)).getData();
				// The tap is made inside the wait, on the first row as soon as it shows, because
				// the list may reload and replace it afterwards.
				list.performItemClick(list.getChildAt(0), 0, 0);
			}
			return tapped[0] != null;
		}, 20000);
		Video video = tapped[0];

		// The main screen's start is recorded, not launched, so send builds the player from that
		// intent.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
		send(started);
		SeekBar bar = (SeekBar) view(ViewIds.video_progress);
		Host.runUntil(() -> bar.getProgress() > 0, 30000);
		assertEquals(video.title, ((TextView) view(ViewIds.detail_container).findViewById(ViewIds.title)).getText().toString());
		assertNotEquals("00:00", ((TextView) view(ViewIds.position_text)).getText().toString());
		// The server's duration is in seconds, so it is multiplied by 1000 before formatting, to
		// match the milliseconds the player shows.
		assertEquals(UiUtils.formatDuration(Host.server.video(video.videoId).duration * 1000),
				((TextView) view(ViewIds.duration_text)).getText().toString());
	}

	@Test
	public void linksOpenInPlayerAndBadOnesEndInError() throws Exception {
		Host.start();
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://youtu.be/" + A));
		// resolveActivity checks that the manifest routes both short links and text shares to the
		// player.
		assertEquals(PlayerActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Listen: http://youtu.be/" + A);
		assertEquals(PlayerActivity.class.getName(), app.getPackageManager().resolveActivity(share, 0).activityInfo.name);

		// No video id, then an id the site does not know: the player shows the error.
		for (String url : new String[] {"http://www.youtube.com/results?q=piano", "http://www.youtube.com/watch?v=zzzzzzzzzzz"}) {
			// The toast is reset for each URL so that the wait sees only the toast for that URL.
			ShadowToast.reset();
			send(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			TextView message = (TextView) view(ViewIds.msg);
			Host.runUntil(() -> message.getVisibility() == View.VISIBLE && ShadowToast.getLatestToast() != null, 20000);
			assertEquals(ShadowToast.getTextOfLatestToast(), message.getText().toString());
		}

		// Served only through the mobile page: the stand-in takes the deciphered signature.
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every MediaPlayer created from here on is recorded, so the last one holds the stream of
		// the video opened next.
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
		open(RESTRICTED);
		// DataSource keeps its URL in the private field dataSource, which is read by reflection.
		Field url = DataSource.class.getDeclaredField("dataSource");
		url.setAccessible(true);
		String stream = (String) url.get(players.get(players.size() - 1).getDataSource());
		assertTrue(stream.contains("&signature="));
		assertEquals(200, ((HttpURLConnection) new URL(stream).openConnection()).getResponseCode());

		// The share goes to the running player, which must find the id inside the shared text and
		// play A.
		send(share);
		Host.runUntil(() -> service.isPlaying() && A.equals(service.getCurrentVideo().videoId), 20000);
	}

	@Test
	public void qualityFollowsNetworkType() throws Exception {
		Host.start();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Each pair is a connection type and a mobile subtype, where 0 stands for no subtype on
		// wifi. Wifi, UMTS and EDGE must select 640x360, 320x240 and 176x144.
		int[][] networks = {{ConnectivityManager.TYPE_WIFI, 0}, {ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS},
				{ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE}};
		String[] videos = {A, B, C}, expected = {"640x360", "320x240", "176x144"};
		for (int i = 0; i < networks.length; i++) {
			shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					networks[i][0], networks[i][1], true, NetworkInfo.State.CONNECTED));
			// The broadcast is sent before open, so the network is already known when the
			// resolution is chosen.
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			open(videos[i]);
			assertEquals(expected[i], ((IcsSpinner) view(ViewIds.resolution_spinner)).getSelectedItem());
		}
	}

	@Test
	public void controlsDrivePlayback() throws Exception {
		Host.start();
		open(A);
		open(B);
		// A drag up on the left part of the video brightens the screen, also on a device whose touch
		// precision is not one; the volume stays.
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		View video = view(ViewIds.player_view);
		long now = SystemClock.uptimeMillis();
		// Six events 20 ms apart at 30% of the width drag y from 150 up to 50. The x and y
		// precision arguments are 2.
		for (int step = 0; step <= 5; step++) {
			video.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, step == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
					video.getWidth() * 0.3f, 150 - step * 20, 1, 1, 0, 2, 2, 0, 0));
		}
		assertTrue(player.get().getWindow().getAttributes().screenBrightness > 0);
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		view(ViewIds.play_pause_btn).performClick();
		assertTrue(service.isPaused());
		view(ViewIds.play_pause_btn).performClick();
		Host.runUntil(() -> service.isPlaying(), 5000);
		// Previous from B goes back to A, and next returns to B.
		view(ViewIds.prev_btn).performClick();
		Host.runUntil(() -> service.isPlaying() && A.equals(service.getCurrentVideo().videoId), 20000);
		view(ViewIds.next_btn).performClick();
		Host.runUntil(() -> service.isPlaying() && B.equals(service.getCurrentVideo().videoId), 20000);

		// A drag of the seek bar to its middle shows the time, then seeks there.
		SeekBar bar = (SeekBar) view(ViewIds.video_progress);
		SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
		long half = service.getDuration() / 2;
		// The listener is called by hand in the order a drag produces: start, progress at half of
		// max, then stop.
		drag.onStartTrackingTouch(bar);
		bar.setProgress(bar.getMax() / 2);
		drag.onProgressChanged(bar, bar.getMax() / 2, true);
		assertEquals(UiUtils.formatDuration(half) + "/" + UiUtils.formatDuration(service.getDuration()),
				((TextView) view(ViewIds.osd_msg)).getText().toString());
		drag.onStopTrackingTouch(bar);
		Host.runUntil(() -> service.isPlaying(), 5000);
		assertTrue(service.getPosition() >= half);

		// Another resolution goes on from the same moment.
		((IcsSpinner) view(ViewIds.resolution_spinner)).setSelection(0);
		Host.runUntil(() -> "640x360".equals(service.getSelectedResolution()) && service.isPlaying()
				&& service.getPosition() >= half, 20000);

		((IcsSpinner) view(ViewIds.orientation_spinner)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.get().getRequestedOrientation());

		view(ViewIds.stop_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(service.isVideoOpen());
		assertFalse(shadowOf(service).isLastForegroundNotificationAttached());
	}

	@Test
	public void endOfVideoFollowsRepeatMode() throws Exception {
		Host.start();
		open(A);
		open(B);
		open(C);
		// Play to end: a video in the list is followed by the next, the last one stops.
		open(B);
		playToEnd();
		Host.runUntil(() -> service.isPlaying() && C.equals(service.getCurrentVideo().videoId), 20000);
		playToEnd();
		assertFalse(service.isVideoOpen());

		// With one press of repeat, play starts again, and the end of the list wraps around to A.
		view(ViewIds.repeat_btn).performClick();
		view(ViewIds.play_pause_btn).performClick();
		Host.runUntil(() -> service.isPlaying(), 20000);
		playToEnd();
		Host.runUntil(() -> service.isPlaying() && A.equals(service.getCurrentVideo().videoId), 20000);

		// The second press repeats the same video, so A plays again from a position under half its
		// duration.
		view(ViewIds.repeat_btn).performClick();
		playToEnd();
		assertTrue(service.isPlaying() && A.equals(service.getCurrentVideo().videoId));
		assertTrue(service.getPosition() < service.getDuration() / 2);

		// The third press leaves same-video repeat, so the end moves to a video other than A.
		view(ViewIds.repeat_btn).performClick();
		playToEnd();
		Host.runUntil(() -> service.isPlaying() && !A.equals(service.getCurrentVideo().videoId), 20000);
	}

	@Test
	public void phoneCallPausesUntilPlayIsPressed() throws Exception {
		Host.start();
		open(A);
		call(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(service.isPaused());
		// Playback stays paused after the call ends and resumes only when play is pressed.
		call(TelephonyManager.CALL_STATE_OFFHOOK);
		call(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(service.isPaused());
		view(ViewIds.play_pause_btn).performClick();
		Host.runUntil(() -> service.isPlaying(), 5000);
	}

	@Test
	public void failingStreamSkipsOnThenStops() throws Exception {
		Host.start();
		open(A);
		open(B);
		List<ShadowMediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
		// The listener is set before next, so only the streams that follow are counted.
		view(ViewIds.next_btn).performClick();
		// Each stream fails while it prepares: the error shows, the next video is tried, and the
		// sixth failure in a row stops.
		for (int i = 1; i <= 6; i++) {
			int n = i;
			// Each stream is failed only once it is preparing, by calling its error listener with
			// an IO error.
			Host.runUntil(() -> players.size() == n && players.get(n - 1).getState() == ShadowMediaPlayer.State.PREPARING, 20000);
			players.get(n - 1).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
			assertEquals("MEDIA ERROR IO", ShadowToast.getTextOfLatestToast());
		}
		// Two more seconds of looper time must create no seventh player, and the video must end up
		// closed without a notification.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(6, players.size());
		assertFalse(service.isVideoOpen());
		assertFalse(shadowOf(service).isLastForegroundNotificationAttached());
	}
}

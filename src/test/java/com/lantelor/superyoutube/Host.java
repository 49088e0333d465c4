/*
 * Test-side setup that runs the app under Robolectric. It clears the app's static state, starts
 * the local HTTP server once per JVM and points the app at it through a system property, tells
 * ShadowMediaPlayer the length of each served video, reports a connected Wi-Fi network, and
 * creates PlayerService and registers its binder so that bindService reaches it. It also stops the
 * app's worker threads between tests, adds a Google account with a token, and provides runUntil,
 * the polling loop the tests use to wait on the app.
 */
package com.lantelor.superyoutube;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import com.lantelor.stub.StubServer;
import com.lantelor.superyoutube.adapter.HandlerPool;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.service.PlayerService;

/**
 * What the host does on a device (GUIDE decision 7), for the start command and the tests: the stand-in
 * server with the setting that points the app at it, the created and bound player service, the media
 * decoder for the streams the stand-in serves, and the device's Google account.
 */
public final class Host {

	/** One stand-in server for the whole run. */
	public static StubServer server;
	/**
	 * The controller from the latest start; tests call destroy on it before they start again.
	 */
	public static ServiceController<PlayerService> service;

	/**
	 * Captures an 11-character video id, made of word characters and dashes, from an id query
	 * parameter in a stream URL.
	 */
	private static final Pattern VIDEO_ID = Pattern.compile("[?&]id=([\\w-]{11})");

	private Host() {
	}

	/** Starts the stand-in (once), points the app at it, and creates and registers the service. */
	public static StubServer start() throws ReflectiveOperationException {
		// The sandbox keeps the app's static state between tests: forget the last test's settings
		// and popup overlay.
		java.lang.reflect.Field settings = AppSettings.class.getDeclaredField("instance");
		settings.setAccessible(true);
		settings.set(null, null);
		PlayerService.overlayView = null;
		// The server is kept across tests, so its log of received requests grows over the whole
		// run.
		if (server == null) {
			server = StubServer.start(0);
		}
		// The app finds the server through this property, so it is set before the service and any
		// activity are created.
		System.setProperty("superyoutube.host", server.baseUrl());
		// The decoder knows each stream the stand-in serves, and lasts as long as its video.
		java.lang.reflect.Field url = DataSource.class.getDeclaredField("dataSource");
		// DataSource keeps its URL in a private field, which the provider below reads by
		// reflection.
		url.setAccessible(true);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			Matcher m;
			try {
				m = VIDEO_ID.matcher(String.valueOf(url.get(source)));
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
			// An unknown URL or id gives null, so the player gets no media info for that source.
			StubServer.Video video = m.find() ? server.video(m.group(1)) : null;
			// Seconds become milliseconds, so a video of 212 s gives 212000 ms. The 200 is passed
			// as the preparation delay.
			return video == null ? null : new ShadowMediaPlayer.MediaInfo((int) video.duration * 1000, 200);
		});
		Application app = RuntimeEnvironment.getApplication();
		// The device is on Wi-Fi; as on a device, the service hears of it when it registers.
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// A sticky broadcast is also delivered to receivers that register after it was sent.
		app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// create runs onCreate only, and the service is not started with a command.
		service = Robolectric.buildService(PlayerService.class).create();
		// Every bindService call for this component now connects to this one created instance.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, PlayerService.class), service.get().onBind(null));
		return server;
	}

	/**
	 * Ends a test's background work (AppTestRunner calls it after each test): the app's worker
	 * threads stop, so none of them posts into the next test.
	 */
	public static void stop() throws InterruptedException {
		// Shutdown comes first, then the loop waits up to 5 s on each thread whose name starts
		// with HandlerThread_. A thread still running after its wait is left as it is.
		HandlerPool.shutdown();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("HandlerThread_")) {
				thread.join(5000);
			}
		}
	}

	/** Puts a Google account of the data set's user on the device, with its access token. */
	public static Account addAccount(StubServer.User user) {
		Account account = new Account(user.id + "@gmail.example", "com.google");
		AccountManager am = AccountManager.get(RuntimeEnvironment.getApplication());
		shadowOf(am).addAccount(account);
		// Stored under TOKEN_TYPE, so a lookup with that exact token type finds the user's access
		// token.
		am.setAuthToken(account, TOKEN_TYPE, user.accessToken);
		return account;
	}

	/** The token type the app asks AccountManager for. */
	public static final String TOKEN_TYPE = "oauth2:https://www.googleapis.com/auth/youtube "
			+ "https://www.googleapis.com/auth/youtube.readonly https://www.googleapis.com/auth/youtubepartner";

	/**
	 * Lets the main looper and the clock run (the app's worker threads run for real) until done holds,
	 * or fails after the timeout.
	 */
	public static void runUntil(BooleanSupplier done, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!done.getAsBoolean()) {
			// The condition is checked before the deadline, so a condition that is already true
			// returns at once, even with a zero timeout.
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting on the app");
			}
			// Each round moves the looper's clock 50 ms and sleeps 20 ms of real time for the
			// worker threads. A 5000 ms timeout is real time, so at most about 250 rounds run,
			// which moves the looper's clock up to about 12.5 s.
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// A final idle runs whatever is due now, so work posted by the last change is finished
		// before the caller checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}
}

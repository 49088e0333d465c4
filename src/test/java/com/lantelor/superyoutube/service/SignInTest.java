/*
 * Tests sign-in through the drawer and the account's lists, the web sign-in page, and token
 * renewal, all driven through MainScreen. DeviceAccounts is installed as the AccountManager shadow
 * by @Config. When the app drops a token, it can issue a fresh one from the stub server, with the
 * static renews flag deciding whether it does. Host.addAccount puts a stub user on the device, and
 * screen.tap and screen.row refer to drawer rows by number.
 */
package com.lantelor.superyoutube.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.lantelor.stub.StubServer;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.MainScreen;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.adapter2.NamedValue;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;

/** Sign in and out from the drawer, the account's lists, the refused page and tokens. */
@RunWith(AppTestRunner.class)
@Config(shadows = SignInTest.DeviceAccounts.class)
public class SignInTest {

	/** The device's Google authenticator: a token the app drops is replaced by a new one, while it may. */
	@Implements(AccountManager.class)
	public static class DeviceAccounts extends ShadowAccountManager {
		/**
		 * The flag is static, so it keeps its value from one test to the next. It starts false,
		 * and the last test sets it back to false after using it.
		 */
		static boolean renews;

		@Implementation
		@Override
		protected void invalidateAuthToken(String type, String token) {
			// After the usual invalidation, any account of the type left without a token gets a
			// new one from the stub server. The token is issued for the part of the account name
			// before the first "@".
			super.invalidateAuthToken(type, token);
			for (Account a : getAccountsByType(type)) {
				if (renews && peekAuthToken(a, Host.TOKEN_TYPE) == null) {
					setAuthToken(a, Host.TOKEN_TYPE, Host.server.issueToken(a.name.split("@")[0]));
				}
			}
		}
	}

	@Test
	public void pickAccountOpenListsAndSignOut() throws Exception {
		MainScreen screen = new MainScreen();
		StubServer.User lena = Host.server.users().get(0);
		// Adding an account on the device's screen, whose authenticator then fails: the failure is
		// reported, not left waiting.
		screen.pickAccount(1);
		Host.addAccount(lena);
		Host.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("com.google"), 5000);
		screen.signIn(lena.name);
		// The wait is for a row 20 to appear. The cast below shows that its NamedValue carries a
		// subscribed Channel as its extra.
		Host.runUntil(() -> screen.row(20) >= 0, 10000);
		PlaylistManager manager = Host.service.get().getPlaylistManager();
		// Drawer row 1 is built fresh, and its icon must be tagged with the signed-in channel's
		// avatar url.
		assertEquals(manager.getChannel().avatar,
				screen.nav.getAdapter().getView(1, null, screen.nav).findViewById(ViewIds.icon).getTag(ViewIds.key_img_url));
		Channel sub = (Channel) ((NamedValue) ((ListItem) screen.nav
				.getItemAtPosition(screen.row(20))).getData()).extra;
		assertTrue(lena.subscriptions.containsValue(sub.userId));

		// Each account list opens its page from the stand-in's data.
		String[] firsts = {lena.favorites.get(0), lena.watchLater.get(0), lena.history.get(0)};
		// The indexes pair each row with a list: row 13 with favorites, row 14 with watch later
		// and row 21 with history. Each page's first video must be that list's first entry.
		int[] types = {13, 14, 21};
		for (int i = 0; i < types.length; i++) {
			screen.tap(types[i]);
			assertEquals(firsts[i], screen.firstVideo());
		}
		screen.tap(18);
		assertTrue(screen.first() instanceof Video);
		screen.tap(19);
		assertTrue(lena.subscriptions.containsValue(Host.server.video(screen.firstVideo()).userId));
		screen.tap(15);
		assertEquals(lena.id, Host.server.playlist(((Playlist) screen.first()).getId()).owner);

		// Sign out: the lists are cleared and the open page (my playlists) asks to sign in.
		screen.tap(12);
		// Sign-out asks for confirmation. Afterwards row 12 reads as the sign-in label again, row
		// 20 is gone, and the manager holds no playlists or subscriptions.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.runUntil(() -> screen.rowName(12).equals(screen.activity.getString(StringIds.menu_sign_in)), 5000);
		assertTrue(screen.row(20) < 0 && manager.getPlaylists().isEmpty() && manager.getSubscriptions().isEmpty());
		ListView page = (ListView) screen.activity.findViewById(ViewIds.main_container).findViewById(ViewIds.list_view);
		Host.runUntil(() -> page.getChildCount() > 0 && page.getChildAt(0).findViewById(ViewIds.msg) != null
				&& screen.activity.getString(StringIds.login_need).equals(
						((TextView) page.getChildAt(0).findViewById(ViewIds.msg)).getText().toString()), 5000);
	}

	/** The web page refused, then accepted; near its expiry the token is refreshed. */
	@Test
	public void webSignInRefusedThenAcceptedThenRefreshed() throws Exception {
		MainScreen screen = new MainScreen();
		StubServer.User lena = Host.server.users().get(0);
		// Two passes are made: the first adds the deny parameter to the page's URL, and the second
		// sends the URL unchanged.
		for (String answer : new String[] {"&deny=1", ""}) {
			screen.pickAccount(2);
			WebView page = (WebView) ShadowDialog.getLatestDialog().findViewById(ViewIds.web_login_view);
			// The address last loaded by the WebView is fetched with its spaces encoded and
			// redirects off, and the Location header is handed to the page's client as if the page
			// had gone there.
			HttpURLConnection c = (HttpURLConnection) new URL(
					shadowOf(page).getLastLoadedUrl().replace(" ", "%20") + answer).openConnection();
			c.setInstanceFollowRedirects(false);
			shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, c.getHeaderField("Location"));
			Host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
			// State 0 is expected after the refusal and state 1 after the acceptance.
			assertEquals(answer.isEmpty() ? 1 : 0, Host.service.get().getPlaylistManager().getState());
		}
		PlaylistManager manager = Host.service.get().getPlaylistManager();
		Host.runUntil(() -> screen.rowName(12).equals(lena.name), 10000);
		String token = manager.session.getAuthToken();

		// The token is set to expire a minute from now, and five minutes of clock time are run,
		// which gives the refresh time to replace it.
		manager.session.setExpiryTime(System.currentTimeMillis() + 60000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		Host.runUntil(() -> !token.equals(manager.session.getAuthToken()), 5000);
		screen.tap(13);
		// The refreshed token must still be accepted when favorites are loaded.
		assertEquals(lena.favorites.get(0), screen.firstVideo());
	}

	/** A token the stand-in refuses is renewed once; when renewing fails the user must sign in again. */
	@Test
	public void refusedTokenRenewedOnceThenSignedOut() throws Exception {
		MainScreen screen = new MainScreen();
		StubServer.User lena = Host.server.users().get(0);
		Account account = Host.addAccount(lena);
		AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
		// A token is issued and stored on the device, then revoked on the server, so the first
		// request with it is refused.
		String stale = Host.server.issueToken(lena.id);
		accounts.setAuthToken(account, Host.TOKEN_TYPE, stale);
		Host.server.revoke(stale);
		DeviceAccounts.renews = true;
		screen.signIn(lena.name);
		// Signing in had to replace the stale token through the renewal in DeviceAccounts.
		assertNotEquals(stale, accounts.peekAuthToken(account, Host.TOKEN_TYPE));

		// With renewal off and the current token revoked, opening favorites fails. The app then
		// signs out and shows the authentication error toast.
		DeviceAccounts.renews = false;
		Host.server.revoke(accounts.peekAuthToken(account, Host.TOKEN_TYPE));
		screen.tap(13);
		Host.runUntil(() -> screen.rowName(12).equals(screen.activity.getString(StringIds.menu_sign_in)), 10000);
		assertEquals(screen.activity.getString(StringIds.authentication_error), ShadowToast.getTextOfLatestToast());
	}
}

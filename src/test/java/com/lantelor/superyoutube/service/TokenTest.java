/*
 * Walks PlaylistManager through the web sign-in against the stub server. A code read from the
 * server's sign-in redirect is exchanged, and the access token is refreshed. The refresh token is
 * then revoked so the next refresh signs out, and finally the used code is offered again. The
 * listener writes what it hears into one buffer, which the assertions compare.
 */
package com.lantelor.superyoutube.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.lantelor.stub.StubServer;
import com.lantelor.superyoutube.AppTestRunner;
import com.lantelor.superyoutube.Host;
import com.lantelor.superyoutube.api.YouTubeApi;
import com.lantelor.superyoutube.model.AuthAccount;

/** The web sign-in's code exchange, the token refresh, and both refused. */
@RunWith(AppTestRunner.class)
public class TokenTest {

	/**
	 * Holds "token X" after a success and "error " after a failure; it is cleared before the
	 * replay so only that attempt shows.
	 */
	private final StringBuilder heard = new StringBuilder();

	private final PlayerListener listener = new PlayerListener() {
		public void onCancel() {
		}

		public void onError(Exception e) {
			heard.append("error ");
		}

		public void onSuccess(String token) {
			heard.append("token ").append(token);
		}

		public void onRequireLogin() {
		}

		public Activity getActivity() {
			return null;
		}
	};

	/** The code the stand-in's sign-in page sends to the redirect URI. */
	private static String code() throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(Host.server.baseUrl() + "/o/oauth2/auth?response_type=code").openConnection();
		// The sign-in answers 302 to REDIRECT_URI/?code=CODE; not following the redirect keeps the
		// Location header readable, and the regex cuts everything up to ?code= away.
		c.setInstanceFollowRedirects(false);
		return c.getHeaderField("Location").replaceFirst(".*\\?code=", "");
	}

	@Test
	public void codeExchangeThenRefresh() throws Exception {
		Host.start();
		PlaylistManager manager = Host.service.get().getPlaylistManager();
		AuthAccount session = manager.session;
		StubServer.User lena = Host.server.users().get(0);
		String code = code();

		manager.authorize(code, listener);
		String first = session.getAuthToken();
		assertEquals("token " + first, heard.toString());
		assertTrue(manager.isLoggedIn());
		assertEquals(lena.name, manager.getChannel().name);

		manager.refreshToken(true);
		String second = session.getAuthToken();
		// Every exchange or refresh gets a new random access token from the server, so the
		// refreshed token differs from the first.
		assertNotEquals(first, second);
		assertEquals(lena.name, YouTubeApi.getUserProfile(second).name);

		// a refused refresh token ends the session
		Host.server.revoke(session.getRefreshToken());
		manager.refreshToken(true);
		assertFalse(manager.isLoggedIn());
		assertEquals("", session.getAuthToken());

		// a code is good once
		heard.setLength(0);
		// The server removes a code when it is exchanged, so this replay gets invalid_grant and
		// the listener reports an error.
		manager.authorize(code, listener);
		assertEquals("error ", heard.toString());
		assertFalse(manager.isLoggedIn());
	}
}

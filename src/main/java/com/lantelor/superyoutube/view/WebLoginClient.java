package com.lantelor.superyoutube.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Watches URL loads in the login WebView and reports logout, denial or an authorization code to
 * its listener by the URL's form.
 */
public class WebLoginClient extends WebViewClient {

	private WebLoginListener listener;

	public WebLoginClient(WebLoginListener listener) {
		this.listener = listener;
	}

	private static String stripLocalhost(String url) {
		return url.replace("http://localhost", ""); //$NON-NLS-1$
	}

	private static boolean isRedirectUrl(String url) {
		return url.startsWith("http://localhost"); //$NON-NLS-1$
	}

	private static String extractCode(String url) {
		// After the prefix is removed, "/?code=abc" yields "abc", since "?code=" plus one
		// character is 7 characters.
		return url.substring("?code=".length() + 1);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A logout URL is caught and not loaded.
		if (url != null && url.contains("/o/logout")) { //$NON-NLS-1$
			listener.onLogout();
			return true;
		}

		if (isRedirectUrl(url)) {
			url = stripLocalhost(url);
			if (url.contains("access_denied")) { //$NON-NLS-1$
				listener.onAccessDenied();
			} else {
				String code = extractCode(url);
				listener.onCodeReceived(code);
			}
		}

		// Every URL except logout is left for the WebView to load, including a redirect already
		// reported.
		return false;
	}
}

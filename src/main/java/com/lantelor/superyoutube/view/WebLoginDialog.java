/*
 * Dialog that shows the sign-in page in a WebView. onCreate inflates the layout, clears the cache
 * and history, enables JavaScript, attaches a WebLoginClient with the current listener and loads
 * the page. The listener must be set before the dialog is created, since the client keeps that
 * listener and dismiss always notifies it.
 */
package com.lantelor.superyoutube.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.net.http.ApiClient;

public class WebLoginDialog extends Dialog {

	private WebView webView;
	private WebLoginListener listener;

	public void loadLoginPage() {
		// Authorization request asking for a code, offline access and a forced consent prompt,
		// with a localhost redirect that WebLoginClient detects.
		String url = "https://accounts.google.com/o/oauth2/auth?"
				+ "client_id=YOUR_CLIENT_ID&"
				+ "redirect_uri=http://localhost&"
				+ "scope=https://www.googleapis.com/auth/youtube https://www.googleapis.com/auth/youtube.readonly https://www.googleapis.com/auth/youtubepartner&"
				+ "response_type=code&" + "access_type=offline&"
				+ "approval_prompt=force";
		webView.loadUrl(ApiClient.rewriteUrl(url));
	}

	public WebLoginDialog(Context context) {
		super(context);
	}

	/**
	 * Must come before show; a listener set after onCreate reaches dismiss but not the WebView
	 * client.
	 */
	public void setListener(WebLoginListener listener) {
		this.listener = listener;
	}

	@Override
	public void dismiss() {
		listener.onDismiss();
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		setContentView(LayoutIds.web_login);
		setTitle(StringIds.web_login);
		webView = (WebView) findViewById(ViewIds.web_login_view);
		// Cleared on every creation so each login starts without pages kept from an earlier one.
		webView.clearCache(true);
		webView.clearHistory();
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebLoginClient(listener));
		loadLoginPage();
	}

}

package com.lantelor.superyoutube.view;

/**
 * Receives the login dialog's outcomes: dismissal, denial, an authorization code or logout.
 */
public interface WebLoginListener {

	public void onDismiss();

	public void onAccessDenied();

	public void onCodeReceived(String code);

	public void onLogout();

}

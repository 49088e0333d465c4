/*
 * Holds one signed-in account's login state: the account name, auth and refresh tokens, token
 * type, a web-login flag and an expiry time, each set and read through plain accessors.
 * findAccount matches the stored name against the device's accounts of type com.google through
 * AccountManager. hasAuthToken and hasAccountName treat null and empty strings alike as absent.
 */
package com.lantelor.superyoutube.model;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class AuthAccount {
	/**
	 * 邮箱
	 */
	private String accountName;
	private String refreshToken;
	private String authToken;
	private String tokenType;
	private boolean webLogin;
	private long expiryTime;

	/**
	 * Returns the first device account whose name equals accountName exactly. Returns null when
	 * AccountManager is unavailable or no account matches.
	 */
	public synchronized Account findAccount(Context context) {
		AccountManager am = AccountManager.get(context);
		if (am != null) {
			Account[] accounts = am.getAccountsByType("com.google");
			for (Account a : accounts) {
				if (accountName.equals(a.name)) {
					return a;
				}
			}
		}
		return null;
	}

	public String getAccountName() {
		return this.accountName;
	}

	public void setExpiryTime(long time) {
		this.expiryTime = time;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setWebLogin(boolean webLogin) {
		this.webLogin = webLogin;
	}

	public String getAuthToken() {
		return this.authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}

	public boolean isWebLogin() {
		return this.webLogin;
	}

	public String getTokenType() {
		return tokenType;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public long getExpiryTime() {
		return this.expiryTime;
	}

	public String getRefreshToken() {
		return this.refreshToken;
	}

	public synchronized boolean hasAuthToken() {
		return this.authToken != null && this.authToken.length() > 0;
	}

	public synchronized boolean hasAccountName() {
		return this.accountName != null && this.accountName.length() > 0;
	}
}

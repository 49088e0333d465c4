// Stand-in for the Play licensing library (the licence check): only the members this app calls.
// It always refuses: every check is answered dontAllow(Policy.NOT_LICENSED). No key, policy or
// setting changes that; the key is not read and no server is asked.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Any key is accepted; the library's checker throws IllegalArgumentException on a key it
	 * cannot decode.
	 */
	public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
	}

	/** Answers later, as a real check does (here on the main looper): not licensed. */
	public void checkAccess(final LicenseCheckerCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.dontAllow(Policy.NOT_LICENSED);
			}
		});
	}

	/** A check not answered yet is dropped. */
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
	}
}

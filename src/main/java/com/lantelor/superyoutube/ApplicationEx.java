/*
 * Saves the previous default uncaught-exception handler, then installs a CrashHandler that reports
 * each crash and forwards it there.
 */
package com.lantelor.superyoutube;

import android.app.Application;

public class ApplicationEx extends Application {
	Thread.UncaughtExceptionHandler defaultHandler;
	@Override
	public void onCreate() {
		super.onCreate();
		defaultHandler=Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}
}

/*
 * Logs and reports an uncaught throwable, waits two seconds, then forwards it to the handler that
 * ApplicationEx saved.
 */
package com.lantelor.superyoutube;

import com.lantelor.superyoutube.util.Reporter;

class CrashHandler implements Thread.UncaughtExceptionHandler {
	final ApplicationEx app;

	CrashHandler(ApplicationEx app) {
		this.app = app;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		e.printStackTrace();
		Reporter.sendErrorReport(e, app.getApplicationContext());
		try {
			Thread.sleep(2 * 1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		// The handler is null when no default existed at startup, and then the crash is not passed
		// on.
		if (app.defaultHandler != null) {
			app.defaultHandler.uncaughtException(thread, e);
		}
	}
}

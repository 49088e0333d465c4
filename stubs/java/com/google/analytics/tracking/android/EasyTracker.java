// Stand-in for Google Analytics' EasyTracker (v3 form, getInstance(Context)): only the members this
// app calls. Nothing is sent: starts and stops are only recorded.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static EasyTracker instance;

	/** What was recorded, in order: "start:ClassName" and "stop:ClassName" (simple class names). */
	public final List<String> events = new ArrayList<String>();

	private EasyTracker() {
	}

	/**
	 * The context is ignored; the library's EasyTracker reads its settings through it.
	 */
	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void activityStart(Activity activity) {
		events.add("start:" + activity.getClass().getSimpleName());
	}

	public void activityStop(Activity activity) {
		events.add("stop:" + activity.getClass().getSimpleName());
	}
}

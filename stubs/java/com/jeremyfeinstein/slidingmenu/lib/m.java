// Stand-in for the SlidingMenu library (its close listener, under the short name the app uses): only
// the members this app calls.
package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Told when the content is shown again after a menu was open: set with {@link SlidingMenu#a(m)}.
 */
public interface m {
	void a();
}

// Stand-in for the SlidingMenu library (its open listener, under the short name the app uses): only
// the members this app calls.
package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Told when a menu opens: set with {@link SlidingMenu#a(n)} for the left menu and
 * {@link SlidingMenu#b(n)} for the right (secondary) menu.
 */
public interface n {
	void a();
}

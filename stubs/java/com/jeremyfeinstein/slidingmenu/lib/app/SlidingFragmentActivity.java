// Stand-in for the SlidingMenu library's activity base (on ActionBarSherlock): only the members this
// app calls, under the short names it calls them by.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Puts the content set with setContentView into a SlidingMenu, and the SlidingMenu into the window,
 * so the menus are part of the window and their views are found by findViewById (fragments can be
 * placed in them). An activity that sets no content has nothing in its window.
 */
public class SlidingFragmentActivity extends SherlockFragmentActivity {

	private SlidingMenu slidingMenu;

	/**
	 * Neither the content nor the left menu has to be set here; the library's helper throws
	 * IllegalStateException after onCreate when either is missing.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, slidingMenu, false));
	}

	@Override
	public void setContentView(View view) {
		setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setContentView(View view, LayoutParams params) {
		slidingMenu.setContent(view);
		super.setContentView(slidingMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Also looks in the menus while the SlidingMenu is not in the window. */
	@Override
	public View findViewById(int id) {
		View view = super.findViewById(id);
		if (view == null && slidingMenu != null) {
			view = slidingMenu.findViewById(id);
		}
		return view;
	}

	/** The left menu, from a layout. */
	public void setBehindContentView(int layoutResID) {
		slidingMenu.setMenu(getLayoutInflater().inflate(layoutResID, slidingMenu, false));
	}

	/** setBehindContentView(layout). */
	public void a(int layoutResID) {
		setBehindContentView(layoutResID);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/** getSlidingMenu(). */
	public SlidingMenu a() {
		return slidingMenu;
	}

	/** toggle(): the content when a menu is shown, else the left menu. */
	public void b() {
		slidingMenu.toggle(true);
	}
}

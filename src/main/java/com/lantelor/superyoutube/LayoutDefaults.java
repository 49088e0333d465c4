/*
 * Supplies shared static layout defaults: a horizontally centered, full-size LinearLayout params
 * object and a flag for using test media.
 */
package com.lantelor.superyoutube;

import android.view.Gravity;
import android.widget.LinearLayout;

public class LayoutDefaults {
	public static final LinearLayout.LayoutParams fullSizeParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.MATCH_PARENT);
	static {
		fullSizeParams.gravity = Gravity.CENTER_HORIZONTAL;
	}
	public static boolean useTestMedia = false;
}

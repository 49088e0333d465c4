// Stand-in for the MoPub SDK (the banner view): only the members this app calls. No ad service is
// asked: a load shows a plain placeholder banner.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {

	public MoPubView(Context context) {
		super(context);
	}

	/** Nothing is fetched, so the unit is not kept. */
	public void setAdUnitId(String adUnitId) {
	}

	/** Shows the placeholder banner: a solid bar with the word "Ad". */
	public void loadAd() {
		showPlaceholder(this);
	}

	/** The placeholder never changes, so there is nothing to refresh. */
	public void setAutorefreshEnabled(boolean enabled) {
	}

	/** Drops the banner. */
	public void destroy() {
		removeAllViews();
	}

	/** Puts the placeholder banner (a solid bar with the word "Ad") into an empty ad view. */
	public static void showPlaceholder(FrameLayout ad) {
		if (ad.getChildCount() == 0) {
			TextView banner = new TextView(ad.getContext());
			banner.setText("Ad");
			banner.setTextColor(Color.WHITE);
			banner.setBackgroundColor(Color.DKGRAY);
			banner.setGravity(Gravity.CENTER);
			int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
					ad.getResources().getDisplayMetrics());
			ad.addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
		}
	}
}

// Stand-in for the Amazon Mobile Ads SDK (the banner view): only the members this app calls. No ad
// service is asked: a load shows a plain placeholder banner and reports it loaded.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mopub.mobileads.MoPubView;

public class AdLayout extends FrameLayout {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	/** Tells the listener, later on the main looper as a real load would. */
	private final Runnable loaded = new Runnable() {
		@Override
		public void run() {
			if (listener != null) {
				listener.onAdLoaded(AdLayout.this, new AdProperties());
			}
		}
	};

	/**
	 * The size is ignored here; the SDK's AdLayout sizes its ad by it.
	 */
	public AdLayout(Activity activity, AdSize adSize) {
		super(activity);
	}

	/** Nothing is fetched, so nothing times out. */
	public void setTimeout(int timeoutMillis) {
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	/** Shows the placeholder banner (a solid bar with the word "Ad") and reports it loaded. */
	public boolean loadAd(AdTargetingOptions options) {
		MoPubView.showPlaceholder(this);
		handler.removeCallbacks(loaded);
		handler.post(loaded);
		return true;
	}

	/** Drops the banner; a pending report is not sent. */
	public void destroy() {
		handler.removeCallbacks(loaded);
		listener = null;
		removeAllViews();
	}
}

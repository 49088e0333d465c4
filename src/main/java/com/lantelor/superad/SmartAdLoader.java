package com.lantelor.superad;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;
import com.mopub.mobileads.MoPubView;

/**
 * Shows an Amazon banner and falls back to a MoPub banner when the Amazon ad fails to load. At
 * most one of the two views exists at a time.
 */
public class SmartAdLoader {

    AdLayout kindleAdLayout;
    private MoPubView moPubAdView;
    Handler handler = new Handler();
    AdTargetingOptions options = new AdTargetingOptions().setAdvancedOption("ec", "120000");
    private boolean enableAd = true;
    private boolean loaded = false;
    private String amazonKey;
    private String mopubKey;
    ViewGroup currentAdContainer;
    private ViewGroup adContainer;
    LinearLayout.LayoutParams lp;
    boolean enableAutoRefresh = true;

    public SmartAdLoader(ViewGroup rootContainer, String appKey, String mopubAdUnitId) {
        amazonKey = appKey;
        mopubKey = mopubAdUnitId;
        enableAd = true;
        adContainer = rootContainer;
        currentAdContainer = rootContainer;
        AdRegistration.setAppKey(appKey);

        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
    }

    /**
     * Does not check enableAd; the fallback adds a MoPub view even if ads were disabled after
     * loading began.
     */
    final void loadMoPub(ViewGroup adContainer) {
        moPubAdView = new MoPubView(adContainer.getContext());
        moPubAdView.setAdUnitId(mopubKey);
        adContainer.addView(moPubAdView, lp);
        moPubAdView.loadAd();
    }

    /**
     * attach the ad to a new parent view.
     *
     * @param adContainer the new container
     */
    public void attachTo(View adContainer) {
        // removeAllViews clears every child of the old container, not only the ad. The ad view is
        // re-added to the new one with the shared layout params.
        View toRemove = getAdView();
        if (toRemove != null)
            currentAdContainer.removeAllViews();
        currentAdContainer = (ViewGroup) adContainer;
        if (toRemove != null)
            currentAdContainer.addView(toRemove, lp);
    }

    /**
     * Destroy the ad and all its resources.
     * It is also called by loadAd() before a new ad is loaded.
     */
    public void destroyAd() {
        // Empties the current container first so no destroyed view stays attached.
        currentAdContainer.removeAllViews();
        if (kindleAdLayout != null) {
            kindleAdLayout.destroy();
            kindleAdLayout = null;
        }
        if (moPubAdView != null) {
            moPubAdView.removeAllViews();
            moPubAdView.destroy();
            moPubAdView = null;
        }
    }

    /**
     * disable this ad, no new ad is loaded until enabled again.
     *
     * @see #enable()
     */
    public void disable() {
        enableAd = false;
    }

    /**
     * enable this ad.
     *
     * @see #disable()
     */
    public void enable() {
        enableAd = true;
    }

    /**
     * get the current ad view.
     *
     * @return the ad view, or null if there is none.
     */
    public View getAdView() {
        if (kindleAdLayout != null)
            return kindleAdLayout;
        else if (moPubAdView != null)
            return moPubAdView;
        return null;
    }

    /**
     * get the Ad Container specified in constructor.
     */
    public View getContainer() {
        return adContainer;
    }

    /**
     * get the view that the ad is currently attached to.
     *
     * @see #attachTo(View)
     */
    public View getCurrentContainer() {
        return currentAdContainer;
    }

    /**
     * hide (disable auto refresh) the ad.
     *
     * @see #show()
     */
    public void hide() {
        enableAutoRefresh = false;
        if (kindleAdLayout != null)
            kindleAdLayout.setVisibility(View.GONE);
        if (moPubAdView != null) {
            moPubAdView.setVisibility(View.GONE);
            moPubAdView.setAutorefreshEnabled(false);
        }
    }

    /**
     * destroy the current ad and load a new one.
     */
    public void loadAd() {
        destroyAd();
        if (enableAd) {
            // Requires the original container's context to be an Activity. Timeout is 10000 ms,
            // i.e. 10 s.
            kindleAdLayout = new AdLayout((Activity) adContainer.getContext(), AdSize.SIZE_AUTO);
            kindleAdLayout.setTimeout(10000);
            kindleAdLayout.setListener(adListener);
            currentAdContainer.addView(kindleAdLayout, lp);
            kindleAdLayout.loadAd(options);
            // Removing before posting keeps at most one pending reload job, however often loadAd
            // runs.
            handler.removeCallbacks(kindleReloadJob);
            // 1 * 1000 * 31 = 31000 ms.
            handler.postDelayed(kindleReloadJob, 1 * 1000 * 31); // reload every 31 seconds
            // loaded is set only when enabled. While disabled, every show() calls loadAd again,
            // which clears the container each time.
            loaded = true;
            enableAutoRefresh = true;
        }
    }

    /**
     * reset the ad status. the next time you call show(), a new ad will be loaded.
     *
     * @param show whether to show the ad right away
     */
    public void reset(Boolean show) {
        loaded = false;
        // Unboxing a null Boolean here throws NullPointerException.
        if (show)
            show();
    }


    /**
     * show (enable auto refresh) the ad.
     *
     * @see #hide()
     */
    public void show() {
        if (!loaded)
            loadAd();
        enableAutoRefresh = true;
        if (kindleAdLayout != null)
            kindleAdLayout.setVisibility(View.VISIBLE);
        if (moPubAdView != null) {
            moPubAdView.setVisibility(View.VISIBLE);
            moPubAdView.setAutorefreshEnabled(true);
        }
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdCollapsed(AdLayout adLayout) {
        }

        @Override
        public void onAdExpanded(AdLayout adLayout) {
        }

        @Override
        public void onAdFailedToLoad(AdLayout adLayout, AdError adError) {
            // The Amazon view is discarded, which also ends kindleReloadJob's chain. From then on,
            // MoPub's own auto-refresh, switched by show() and hide(), governs reloads.
            destroyAd();
            loadMoPub(currentAdContainer);
        }

        @Override
        public void onAdLoaded(AdLayout adLayout, AdProperties adProperties) {
            adLayout.requestLayout();
        }
    };

    Runnable kindleReloadJob = new Runnable() {

        @Override
        public void run() {
            // Reposts itself only while an Amazon view exists. When hidden or disabled, it keeps
            // ticking but skips the load.
            if (kindleAdLayout != null) {
                if (enableAutoRefresh && enableAd)
                    kindleAdLayout.loadAd(options);
                handler.removeCallbacks(kindleReloadJob);
                handler.postDelayed(kindleReloadJob, 1 * 1000 * 31); // reload every 31 seconds
            }
        }
    };

}

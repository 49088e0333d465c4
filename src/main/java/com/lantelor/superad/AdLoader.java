package com.lantelor.superad;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Reaches SmartAdLoader only through reflection. If it cannot be built, customAdLoader stays null
 * and every method does nothing or returns null.
 */
public class AdLoader {

    Object customAdLoader;
    Method loadAdMethod, destroyAdMethod, getAdViewMethod, enableMethod, disableMethod, showMethod, hideMethod, resetMethod, attachToMethod, getContainerMethod, getCurrentContainerMethod;

    public AdLoader(View adContainer, String amazonApplicationId, String mopubAdUnitId) {
        try {

            // Any failure here is only logged. If the constructor succeeds but a later lookup
            // fails, that Method and the ones after it stay null. Calling through them then throws
            // inside each method's try block and is only logged.
            Class<?> myAdLoaderClass = Class.forName("com.lantelor.superad.SmartAdLoader");
            // The cast requires adContainer to be a ViewGroup; any other view throws here and
            // leaves the loader inert.
            customAdLoader = myAdLoaderClass.getConstructor(ViewGroup.class, String.class, String.class).newInstance((ViewGroup) adContainer, amazonApplicationId, mopubAdUnitId);
            loadAdMethod = customAdLoader.getClass().getMethod("loadAd");
            destroyAdMethod = customAdLoader.getClass().getMethod("destroyAd");
            getAdViewMethod = customAdLoader.getClass().getMethod("getAdView");
            enableMethod = customAdLoader.getClass().getMethod("enable");
            disableMethod = customAdLoader.getClass().getMethod("disable");
            showMethod = customAdLoader.getClass().getMethod("show");
            hideMethod = customAdLoader.getClass().getMethod("hide");
            // Looked up with the boxed Boolean type, so it matches only a reset(Boolean)
            // signature, not reset(boolean).
            resetMethod = customAdLoader.getClass().getMethod("reset", Boolean.class);
            attachToMethod = customAdLoader.getClass().getMethod("attachTo", View.class);
            getContainerMethod = customAdLoader.getClass().getMethod("getContainer");
            getCurrentContainerMethod = customAdLoader.getClass().getMethod("getCurrentContainer");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * attach the ad to a new parent view.
     *
     * @param adContainer the new container
     */
    public void attachTo(View adContainer) {
        if (customAdLoader != null) {
            try {
                // Exceptions thrown by the target arrive wrapped in InvocationTargetException and
                // are only logged, never passed to the caller.
                attachToMethod.invoke(customAdLoader, adContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Destroy the ad and all its resources.
     * It is also called by loadAd() before a new ad is loaded.
     */
    public void destroyAd() {
        if (customAdLoader != null) {
            try {
                destroyAdMethod.invoke(customAdLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * disable this ad, no new ad is loaded until enabled again.
     *
     * @see #enable()
     */
    public void disable() {
        if (customAdLoader != null) {
            try {
                disableMethod.invoke(customAdLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * enable this ad.
     *
     * @see #disable()
     */
    public void enable() {
        if (customAdLoader != null) {
            try {
                enableMethod.invoke(customAdLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * get the current ad view.
     *
     * @return the ad view, or null if there is none.
     */
    public View getAdView() {
        // Returns null when there is no loader, no current ad, or the call fails.
        if (customAdLoader != null) {
            try {
                return (View) getAdViewMethod.invoke(customAdLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * get the Ad Container specified in constructor.
     */
    public View getContainer() {
        if (customAdLoader != null) {
            try {
                return (View) getContainerMethod.invoke(customAdLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * get the view that the ad is currently attached to.
     *
     * @see #attachTo(View)
     */
    public View getCurrentContainer() {
        if (customAdLoader != null) {
            try {
                return (View) getCurrentContainerMethod.invoke(customAdLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * hide (disable auto refresh) the ad.
     *
     * @see #show()
     */
    public void hide() {
        if (customAdLoader != null) {
            try {
                hideMethod.invoke(customAdLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * destroy the current ad and load a new one.
     */
    public void loadAd() {
        if (customAdLoader != null) {
            try {
                loadAdMethod.invoke(customAdLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * reset the ad status. the next time you call show(), a new ad will be loaded.
     *
     * @param loadAd whether to show the ad right away
     */
    public void reset(Boolean loadAd) {
        if (customAdLoader != null) {
            try {
                resetMethod.invoke(customAdLoader, loadAd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * show (enable auto refresh) the ad.
     *
     * @see #hide()
     */
    public void show() {
        if (customAdLoader != null) {
            try {
                showMethod.invoke(customAdLoader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

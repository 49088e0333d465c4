package com.lantelor.billing;

import android.app.Activity;

import com.lantelor.superad.AdLoader;

public class ProBillingLoader {

    private Activity activity;
    private LicenseValidator licenseValidator;

    public ProBillingLoader(Activity activity) {
        this.activity = activity;
        licenseValidator = new LicenseValidator(activity);
    }

    public void check(AdLoader loader) {
        licenseValidator.doCheck(loader);
    }

    /**
     * Leaves playback alone: MainActivity is also destroyed when it goes to the background.
     */
    public void destroy() {
        licenseValidator.onDestroy();
    }
}

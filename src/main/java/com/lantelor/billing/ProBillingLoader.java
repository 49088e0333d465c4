package com.lantelor.billing;

import android.app.Activity;

import com.lantelor.superad.AdLoader;
import com.lantelor.superyoutube.activity.MainActivity;
import com.lantelor.superyoutube.service.PlayerService;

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
     * Also pauses playback. The cast requires the activity to be a MainActivity; a null player
     * service is skipped.
     */
    public void destroy() {
        licenseValidator.onDestroy();
        PlayerService safdf = ((MainActivity)activity).getPlayerService();
        if(safdf != null) {
            safdf.pausePlayback();
        }
    }
}

package com.lantelor.billing;

import android.app.Activity;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.lantelor.superad.AdLoader;
import com.lantelor.supertubepro.R;

public class LicenseValidator {

    Activity activity;
    private LicenseChecker licenseChecker;
    /**
     * The Handler binds to the constructing thread's looper, so every posted fallback runs there,
     * which matters because each shows a Toast and touches ad views.
     */
    Handler handler = new Handler();

    // Generate your own 20 random bytes, and put them here.
    private static final byte[] SALT = new byte[]{
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

    public LicenseValidator(Activity activity) {
        this.activity = activity;
        try {
            String deviceId;
            deviceId = Settings.Secure.getString(
                    activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            AESObfuscator obfuscator = new AESObfuscator(SALT, activity.getPackageName(), deviceId);
            licenseChecker = new LicenseChecker(activity, new ServerManagedPolicy(activity, obfuscator), BASE64_PUBLIC_KEY);
        } catch (Exception e) {
            // A failure here is swallowed and leaves licenseChecker null, which doCheck treats as
            // grounds to enable ads.
            e.printStackTrace();
        }
    }

    public void doCheck(AdLoader loader) {
        try {
            // With no checker, the same fallback as an unlicensed result runs after 500 ms, though
            // its Toast uses LENGTH_LONG instead of LENGTH_SHORT.
            if (licenseChecker != null)
                licenseChecker.checkAccess(new MyLicenseCheckerCallback(this, loader));
            else
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, R.string.could_not_licensing, Toast.LENGTH_LONG).show();
                        loader.enable();
                        loader.loadAd();
                    }
                }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        try {
            if (licenseChecker != null)
                licenseChecker.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The class is static, so it reaches the validator's activity and handler only through the
     * validator field.
     */
    static class MyLicenseCheckerCallback implements LicenseCheckerCallback {

        final LicenseValidator validator;
        AdLoader adLoader;

        public MyLicenseCheckerCallback(LicenseValidator lV, AdLoader loader) {
            validator = lV;
            adLoader = loader;
        }

        @Override
        public void allow(int reason) {
            // An allowed result only logs and never touches the loader.
            if (!validator.activity.isFinishing()) {
                Log.i("superplayer", "LicenseChecker allow");
            }
        }

        @Override
        public void dontAllow(int reason) {
            if (!validator.activity.isFinishing()) {
                // Only NOT_LICENSED enables ads; other denial reasons, such as Policy.RETRY, leave
                // the loader untouched.
                if (reason == Policy.NOT_LICENSED) {
                    validator.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(validator.activity, R.string.could_not_licensing, Toast.LENGTH_SHORT).show();
                            adLoader.enable();
                            adLoader.loadAd();
                        }
                    }, 500);
                }
            }
        }

        @Override
        public void applicationError(int errorCode) {
            // Unlike dontAllow, this fallback is posted even while the activity is finishing.
            validator.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(validator.activity, R.string.could_not_licensing, Toast.LENGTH_SHORT).show();
                    adLoader.enable();
                    adLoader.loadAd();
                }
            }, 500);
        }
    }
}

package com.lantelor.superyoutube.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * On a ringing or off-hook call it calls enableAutoPlay on the player. Idle resumes what the call
 * held back (playback that was active when the call came), and unknown states are only logged.
 */
class PhoneCallListener extends PhoneStateListener {
    final PlayerService service;

    private boolean resumeAfterCall = false;

    PhoneCallListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (resumeAfterCall) {
                    service.playbackController.disableAutoPlay();
                }
                resumeAfterCall = false;
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                resumeAfterCall = resumeAfterCall || service.playbackController.isActive();
                service.playbackController.enableAutoPlay();
                break;
            default:
                Log.d("phone listener", "Unknown phone state=" + state);
        }
    }
}

package com.lantelor.superyoutube.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * On a ringing or off-hook call it calls hold on the player. Idle does nothing, and
 * unknown states are only logged.
 */
class PhoneCallListener extends PhoneStateListener {
    final PlayerService service;

    PhoneCallListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                service.playbackController.hold();
                break;
            default:
                Log.d("phone listener", "Unknown phone state=" + state);
        }
    }
}

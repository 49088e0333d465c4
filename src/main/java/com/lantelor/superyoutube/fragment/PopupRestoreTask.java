/*
 * Posted 150 ms after a touch ends; it makes the popup not focusable again, keeps the layout flag
 * chosen in showPopup, and reapplies the shared overlay params.
 */
package com.lantelor.superyoutube.fragment;

import android.view.WindowManager.LayoutParams;

import com.lantelor.superyoutube.service.PlayerService;

class PopupRestoreTask implements Runnable {

    final PopupTouchListener listener;

    PopupRestoreTask(PopupTouchListener listener) {
      this.listener = listener;
    }

    @Override
    public void run() {
        PlayerService.overlayParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
                | listener.baseFlags;
        listener.owner.windowManager.updateViewLayout(listener.popupView,
                PlayerService.overlayParams);
    }
}

/*
 * Touch handler on the popup playlist that lets the overlay take input while it is touched. On
 * press it replaces FLAG_NOT_FOCUSABLE with FLAG_ALT_FOCUSABLE_IM plus the base layout flag. On
 * release it posts PopupRestoreTask to undo that after 150 ms. It always returns false, so the
 * list still handles each event itself.
 */
package com.lantelor.superyoutube.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.lantelor.superyoutube.service.PlayerService;

class PopupTouchListener implements View.OnTouchListener {

    final BasePlayerFragment owner;
    final int baseFlags;
    final View popupView;

    PopupTouchListener(BasePlayerFragment owner, int baseFlags, View windowView) {
      this.owner = owner;
      this.baseFlags = baseFlags;
      this.popupView = windowView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // 按下时窗口可获得焦点, 抬起后延时恢复
            PlayerService.overlayParams.flags = LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    | baseFlags;
            owner.windowManager.updateViewLayout(popupView,
                    PlayerService.overlayParams);
            break;
        case MotionEvent.ACTION_UP:
            owner.handler.postDelayed(new PopupRestoreTask(this), 150);
            break;
        default:
            break;
        }
        return false;
    }

}

/*
 * Sends each touch on the player to a gesture detector. The touch counts as consumed if the
 * detector handled it or the shared volume gesture listener reports a scroll.
 */
package com.lantelor.superyoutube.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {

    final SuperPlayerView playerView;
    final GestureDetector gestureDetector;
    final VolumeGestureListener gestureListener;

    GestureTouchListener(SuperPlayerView playerView,
                         GestureDetector gestureDetector,
                         VolumeGestureListener gestureListener) {
        this.playerView = playerView;
        this.gestureDetector = gestureDetector;
        this.gestureListener = gestureListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's own result is the default. Returning false lets the view pass the touch
        // on to its regular touch handling.
        boolean result = gestureDetector.onTouchEvent(event);
        // A scroll gesture always consumes the touch
        if (gestureListener.scrolled) {
            result = true;
        }
        return result;
    }

}

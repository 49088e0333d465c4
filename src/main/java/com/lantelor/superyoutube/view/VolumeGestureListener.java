/*
 * Turns vertical drags into brightness steps on the left part of the view and volume steps on the
 * right part. A band around the center does nothing. onDown picks the region and resets the
 * totals. onScroll adds up the scroll distances and fires one step each time the vertical total
 * reaches 10 px in either direction, setting scrolled.
 */
package com.lantelor.superyoutube.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VolumeGestureListener extends GestureDetector.SimpleOnGestureListener {

    final SuperPlayerView playerView;
    
    boolean scrolled = false;
    private float totalDistX;
    private float totalDistY;
    private boolean verticalScroll = false;
    /**
     * The center band reaches width/12 on each side of the middle. Example: with width 1200, x <
     * 500 is left, x > 700 is right, and 500..700 is center.
     */
    private int touchRegion = 0; // 0: center, 1: left, 2: right

    VolumeGestureListener(SuperPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        scrolled = false;
        totalDistX = totalDistY = 0f;
        verticalScroll = false;
        int width = playerView.getWidth();
        int x = (int) e.getX();
        if (x < width / 2 - width / 12) {
            touchRegion = 1;
        } else if (x > width / 2 + width / 12) {
            touchRegion = 2;
        } else {
            touchRegion = 0;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        totalDistX += distanceX;
        totalDistY += distanceY;
        if (!verticalScroll) {
            // Once one scroll event is at least as vertical as it is horizontal, the rest of the
            // gesture is treated as vertical.
            verticalScroll = Math.abs(distanceY) >= Math.abs(distanceX);
        }
        if (verticalScroll) {
            // GestureDetector reports distanceY as previous minus current position, so a finger
            // moving up gives positive values and raises the level. The total resets after each
            // step, so a single 35 px event still gives only one step.
            if (totalDistY >= 10) {
                if (touchRegion == 1) {
                    playerView.brightnessUp();
                } else if (touchRegion == 2) {
                    playerView.volumeUp();
                }
                totalDistY = 0f;
                scrolled = true;
            } else if (totalDistY <= -10) {
                if (touchRegion == 1) {
                    playerView.brightnessDown();
                } else if (touchRegion == 2) {
                    playerView.volumeDown();
                }
                totalDistY = 0f;
                scrolled = true;
            }
        }
        return true;
    }
}

/*
 * Every touch event goes to the ScaleGestureDetector first. While a pinch is active, drag tracking
 * is cleared. Outside a pinch, the first move records a raw screen point, later moves start a drag
 * once the squared distance from it passes 25, and each drag move reports the delta and advances
 * the point. onTouch returns true only during a pinch, on the event that ends a drag, and on the
 * UP that follows a pinch. Returning true consumes the event, so the view's own click handling
 * does not run for it.
 */
package com.lantelor.superyoutube.view;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * A pinch reports per-axis scale through controller.onPinchScale. A one-finger drag past the
 * threshold reports pixel deltas through controller.onDrag. The controller must be set.
 */
class ZoomTouchListener implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    ScaleGestureDetector scaleDetector;
    final SuperPlayerView playerView;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean hasLastPoint;
    private boolean scaling;
    /**
     * Set when a pinch ends, so the following ACTION_UP is consumed instead of reaching the view
     * as a click.
     */
    private boolean scaleEnded;

    public ZoomTouchListener(SuperPlayerView playerView) {
        this.playerView = playerView;
        lastX = lastY = 0f;
        dragging = false;
        hasLastPoint = false;
        scaling = false;
        scaleEnded = false;
        scaleDetector = new ScaleGestureDetector(playerView.context, this);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleX, scaleY;
        // Per-axis spans exist only from API 11. Older platforms report one uniform factor for
        // both axes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            float w0 = detector.getPreviousSpanX();
            float h0 = detector.getPreviousSpanY();
            float w1 = detector.getCurrentSpanX();
            // Ratio of spans between successive events. Example: a span going from 300 to 330 px
            // gives 1.1. An axis whose previous span was 0 (fingers in line) keeps its size.
            float h1 = detector.getCurrentSpanY();
            // This is the ratio of spans between events; for example, a span going from 300 to 330
            // px gives 1.1. An axis whose previous span was 0 (fingers in line) keeps its size.
            scaleX = w0 == 0 ? 1f : w1 / w0;
            scaleY = h0 == 0 ? 1f : h1 / h0;
        } else {
            scaleX = scaleY = detector.getScaleFactor();
        }
        playerView.controller.onPinchScale(scaleX, scaleY);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
        scaleEnded = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = true;
        scaleDetector.onTouchEvent(event);
        // Clearing the drag state during a pinch makes any drag after the pinch start again from a
        // fresh point.
        if (scaling) {
            dragging = false;
            hasLastPoint = false;
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    // A down or up event that neither ends a drag nor is the UP after a pinch
                    // falls through to the default case and is not consumed.
                    hasLastPoint = false;
                    if (dragging) {
                        dragging = false;
                        scaleEnded = false;
                        break;
                    }
                    else if (scaleEnded && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        scaleEnded = false;
                        break;
                    }
                case MotionEvent.ACTION_HOVER_EXIT:
                case MotionEvent.ACTION_HOVER_MOVE:
                case MotionEvent.ACTION_CANCEL:
                default:
                    handled = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getActionIndex() <= 1) {
                        if (!hasLastPoint) {
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            hasLastPoint = true;
                            handled = false;
                        } else {
                            if (!dragging) {
                                float delta = (event.getRawX() - lastX)
                                        * (event.getRawX() - lastX)
                                        + (event.getRawY() - lastY)
                                        * (event.getRawY() - lastY);
                                // 25 is 5 px squared. Example: a move of (3, 4) gives exactly 25
                                // and does not start a drag, while (4, 4) gives 32 and does.
                                if (delta > 25.0f) {
                                    dragging = true;
                                } else {
                                    handled = false;
                                    break;
                                }
                            }
                            // The first drag delta covers the whole distance from the recorded
                            // point, so the movement below the threshold is still reported.
                            playerView.controller.onDrag(event.getRawX() - lastX, event.getRawY() - lastY);
                            lastX = event.getRawX();
                            lastY = event.getRawY();
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    break;
            }
        }
        return handled;
    }

}

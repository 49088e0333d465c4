/*
 * Passes the player view's control callbacks to the owning BasePlayerFragment and reads and
 * changes that fragment's package-private fields directly. Maximize and popup requests change the
 * display mode or open PlayerActivity. Drag, pinch and playlist toggles reshape the popup through
 * PlayerService.overlayParams and the owner's updateWindowParams. Close and minimize remove the
 * overlay.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Intent;
import android.view.View;

import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.FullscreenChangeListener;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.view.PlayerControlListener;

class FragmentPlayerListener implements PlayerControlListener {

    final BasePlayerFragment owner;

    FragmentPlayerListener(BasePlayerFragment owner) {
      this.owner = owner;
    }

    /**
     * Mode 1 opens PlayerActivity; mode 2 goes to 3, and mode 3 or 5 goes back to 2, laid out with
     * followScreen true so the auto-fullscreen check keeps that choice. The host is then told the
     * fullscreen state in every mode, so it must implement FullscreenChangeListener.
     */
    @Override
    public void onMaximizeToggle() {
        if (owner.displayMode == 1) {
            Intent intent = new Intent();
            intent.setClass(owner.activity.getApplicationContext(),
                    PlayerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.activity.getApplicationContext().startActivity(intent);
        } else if (owner.displayMode == 2) {
            owner.displayMode = 3;
            owner.updateLayout(true);
        } else if (owner.displayMode == 3
                || owner.displayMode == 5) {
            owner.displayMode = 2;
            owner.updateLayout(true);
        }

        if (owner.activity != null) {
            ((FullscreenChangeListener) owner.activity)
                    .onFullscreenChanged(owner.displayMode == 3
                            || owner.displayMode == 5 ? true
                            : false);
        }

    }

    @Override
    public void setSystemUiVisible(boolean visible) {
        if (visible) {
            // 取消全screen 模式
            owner.exitFullscreen();
        } else {
            // 设为全screen 模式
            owner.enterFullscreen();
        }
    }

    /**
     * The drag distance moves the overlay's current pixel position, which is then stored as a
     * screen fraction: x 100 plus 20 on a 1080-pixel-wide screen gives relativeX of about 0.111,
     * and updateWindowParams converts it back and saves it.
     */
    @Override
    public void onDrag(float distanceX, float distanceY) {
        if (PlayerService.overlayParams != null) {
            // 移动窗口位置
            float x = PlayerService.overlayParams.x + distanceX;
            float y = PlayerService.overlayParams.y + distanceY;
            owner.relativeX = x / owner.screenWidth;
            owner.relativeY = y / owner.screenHeight;
            owner.updateWindowParams(PlayerService.overlayParams);
        }
    }

    @Override
    public void onPlaylistToggle() {
        // Shows or hides the popup's playlist.
        if (PlayerService.overlayView != null) {
            // 控制播放列表
            View playlistContainer = PlayerService.overlayView.getRootView()
                    .findViewById(ViewIds.popup_playlist_container);
            // Visibility and the owner's flag flip together, because updateWindowParams adds the
            // playlist width to the window only while playlistVisible is true.
            if (playlistContainer != null) {
                if (playlistContainer.getVisibility() == View.VISIBLE) {
                    playlistContainer.setVisibility(View.GONE);
                    owner.playlistVisible = false;
                } else {
                    playlistContainer.setVisibility(View.VISIBLE);
                    owner.playlistVisible = true;
                }

                // 重新设定窗口大小
                owner.updateWindowParams(PlayerService.overlayParams);
            }
        }
    }

    @Override
    public void onPinchScale(float scaleX, float scaleY) {
        owner.applyScale(scaleX, scaleY);
    }

    /**
     * Inside the popup this returns to PlayerActivity; elsewhere any existing overlay is removed
     * before a new one is shown.
     */
    @Override
    public void onPopup() {
        if (owner.displayMode == 4) {
            Intent intent = new Intent();
            intent.setClass(owner.activity.getApplicationContext(),
                    PlayerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.activity.getApplicationContext().startActivity(intent);
        } else {
            owner.hidePopup();
            owner.showPopup();
        }
    }

    @Override
    public void onClose() {
        if (owner.playerService != null) {
            owner.playerService.stopPlayback();
        }
        owner.hidePopup();

    }

    @Override
    public void onMinimize() {
        owner.hidePopup();
    }

}

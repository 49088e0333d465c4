/*
 * Base for player fragments that show a SuperPlayerView in one display mode and keep it tied to
 * PlayerService. Outside popup mode 4, onStart binds the service and starts view updates, and
 * onStop undoes both. In mode 4 the binding happens in onActivityCreated and ends in onDestroy or
 * release. Once PlayerServiceConnection connects, onPlayerBound lays the view out, gives it the
 * service and tells the host whether it is fullscreen. For the popup, showPopup adds a system
 * overlay whose view and LayoutParams live in PlayerService's static fields, and
 * updateWindowParams turns the stored relative position and size into pixels and schedules
 * PlayerPositionSaver.
 */
package com.lantelor.superyoutube.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;

import com.lantelor.superad.AdLoader;
import com.lantelor.superyoutube.DimenIds;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.activity.BaseActivity;
import com.lantelor.superyoutube.activity.DumbActivity;
import com.lantelor.superyoutube.activity.FullscreenChangeListener;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.util.UiUtils;
import com.lantelor.superyoutube.view.PlayerControlListener;
import com.lantelor.superyoutube.view.SuperPlayerView;

public abstract class BasePlayerFragment extends BaseFragment {

    /**
     * Looked up in onActivityCreated; several methods below use it without a null check, so they
     * must not run before that call.
     */
    protected SuperPlayerView playerView;

    // 触摸移动, x坐标, 占屏幕宽度的百分比
    float relativeX = 0f;
    // 触摸移动, y坐标, 占屏幕高度的百分比
    float relativeY = 0f;
    // 窗口套视频的高度
    int height = 0;
    // 窗口套视频的宽度(不含列表)
    int width = 0;

    /**
     * Filled only by measureScreen, which only popup mode calls; updateWindowParams multiplies
     * relativeX and relativeY by them, and onDrag divides by them.
     */
    int screenWidth = 0;
    int screenHeight = 0;

    private int topOffset = 0;
    Handler handler = new Handler();

    // 播放列表宽度
    private int popupPlaylistWidth = 0;
    /**
     * Height used in mode 2, set by selectPlayerHeight to the landscape dimension in landscape and
     * to the portrait dimension otherwise.
     */
    private int playerHeight = 0;
    private int landscapeHeight = 0;
    private int portraitHeight = 0;

    // 扩展列表是否可视
    boolean playlistVisible = false;
    /**
     * Set only in popup mode; in other modes they stay 0, so the clamps in updateWindowParams
     * change nothing.
     */
    private int minWidth = 0;
    private int minHeight = 0;

    /**
     * One shared instance, so removeCallbacks in scheduleSave can cancel a save that is still
     * pending.
     */
    private Runnable savePositionTask = new PlayerPositionSaver(this);

    /**
     * Set by PlayerServiceConnection on connection; each unbind path clears it first, so a second
     * stop or release does not unbind again.
     */
    protected boolean bound = false;

    private ServiceConnection serviceConnection = new PlayerServiceConnection(
            this);
    private PlayerControlListener playerViewListener = new FragmentPlayerListener(
            this);

    protected PlayerService playerService;

    WindowManager windowManager;

    /**
     * Pinch resize: the new width scales the overlay's current width minus any playlist panel, and
     * the new height scales the stored height field. For example, a 500-pixel overlay showing a
     * 200-pixel playlist with x 1.5 gives width 450, and updateWindowParams then makes the window
     * 650 wide.
     */
    void applyScale(float x, float y) {
        // 重绘
        if (PlayerService.overlayParams != null) {
            int oldW = PlayerService.overlayParams.width;
            // 排除附加套件宽度
            int w = oldW;
            if (playlistVisible) {
                w = oldW - popupPlaylistWidth;
            }
            width = (int) (w * x);
            height = (int) (height * y);
            updateWindowParams(PlayerService.overlayParams);
        }
    }

    /**
     * Only a PlayerActivity host has an ad loader here. Mode 2 in portrait shows the loader in its
     * own container; mode 2 in landscape and modes 3 and 5 hand it to the player view; other modes
     * do nothing.
     */
    private void attachAd(int screenState, Activity activity) {
        if (activity instanceof PlayerActivity) {
            AdLoader adLoader = ((PlayerActivity) activity).getAdLoader();
            if (screenState == 2) {
                int orientation = UiUtils.getScreenOrientation(activity);
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    adLoader.attachTo(adLoader.getContainer());
                    adLoader.show();
                } else {
                    playerView.setAdLoader(adLoader);
                }
            } else if (screenState == 3
                    || screenState == 5) {
                playerView.setAdLoader(adLoader);
            }
        }
    }

    // displayMode: 1 快速, 2 大窗口, 3 全屏, 4 弹出, 5 横屏自动全屏
    // 根据设置, 座位状态和方向, 更新某些布局
    // followScreen: 是否禁止随着方向变化
    void updateLayout(boolean followScreen) {
        // With followScreen false, a mode 2 player in landscape with auto fullscreen enabled
        // becomes mode 5; a mode 5 player back in portrait returns to 2 whatever followScreen is.
        // A user toggle passes true, so its choice of mode 2 or 3 is not overridden at once.
        if (playerView != null) {
            if (!followScreen
                    && displayMode == 2
                    && preferences.isAutoFullScreen()
                    && UiUtils.getScreenOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE) {
                displayMode = 5;
            } else if (displayMode == 5
                    && UiUtils.getScreenOrientation(activity) == Configuration.ORIENTATION_PORTRAIT) {
                displayMode = 2;
            }

            // 修改全屏状态
            if (displayMode == 3
                    || displayMode == 5) {
                // 全屏
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            if (displayMode == 3
                    || displayMode == 5) {
                // 全屏
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                playerView.setLayoutParams(params);
                // 挂载广告
                attachAd(displayMode, activity);

            } else if (displayMode == 2) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, playerHeight);
                playerView.setLayoutParams(params);
                // 挂载广告
                attachAd(displayMode, activity);

            } else if (displayMode == 1) {

            }
            playerView.postVideoSizeUpdate();
            playerView.setDisplayMode(displayMode, topOffset);
        }
    }

    private void selectPlayerHeight(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerHeight = landscapeHeight;
        } else {
            playerHeight = portraitHeight;
        }
    }

    // 测量屏幕大小
    @SuppressWarnings("deprecation")
    private void measureScreen() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
    }

    /**
     * Called once the service is connected and playerService is set. Layout is refreshed first,
     * then the controller is attached, then the host is told whether it is fullscreen. The host
     * must implement FullscreenChangeListener or the cast throws.
     */
    final void onPlayerBound() {

        updateLayout(false);
        playerView.bindService(this.playerService);
        if (activity != null) {
            ((FullscreenChangeListener) activity)
                    .onFullscreenChanged(this.displayMode == 3
                            || this.displayMode == 5 ? true
                            : false);
        }

    }

    /**
     * Hides the status bar with the window flag and, on API 11 and up, the navigation bar through
     * the view; exitFullscreen undoes both. Both are reached from setSystemUiVisible.
     */
    final void enterFullscreen() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            playerView
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    final void exitFullscreen() {
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Debounce: each call cancels the pending save and posts a new one, so a drag that updates the
     * window many times writes settings once, 500 ms after the last update.
     */
    private void scheduleSave() {
        if (handler != null) {
            // 先删除再创建
            handler.removeCallbacks(savePositionTask);
            handler.postDelayed(savePositionTask, 500);
        }
    }

    /**
     * Tag passed to the binder's connect and matched against a bind broadcast's bindTag, so a
     * fragment reacts only to its own binding.
     */
    protected abstract String getFragmentTag();

    /**
     * A bind event is handled only when its bindTag is this fragment's tag. An orientation event
     * re-picks playerHeight and lays the view out again. Every other type goes to the view, and
     * loading also refreshes the title.
     */
    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if ("bind".equals(type)) {
            String bindTag = intent.getStringExtra("bindTag");
            if (getFragmentTag().equals(bindTag)) {
                playerView.onServiceEvent(type, intent);
                updateTitle();
                updateLayout(false);
            }
        } else if ("orientation".equals(type)) {
            int orientation = UiUtils.getScreenOrientation(activity);
            selectPlayerHeight(orientation);
            updateLayout(false);
        } else {
            playerView.onServiceEvent(type, intent);
            if ("loading".equals(type)) {
                updateTitle();
            }
        }
    }

    /**
     * Position is the relative coordinate times the screen size, so relativeX 0.1 on a
     * 1080-pixel-wide screen gives x 108. Width and height are raised to the minimums and written
     * back to the fields, so the saved size includes the clamp. The playlist width is added only
     * to the window, never to the stored width.
     */
    public void updateWindowParams(LayoutParams windowParams) {

        if (windowParams != null) {
            // 文档宽度会根据是否加载列表而变化
            windowParams.x = (int) (relativeX * screenWidth);
            windowParams.y = (int) (relativeY * screenHeight);
            if (width < minWidth) {
                width = minWidth;
            }
            if (height < minHeight) {
                height = minHeight;
            }
            if (playlistVisible) {
                windowParams.width = width + popupPlaylistWidth;
            } else {
                windowParams.width = width;
            }
            windowParams.height = height;

            // 重绘悬浮窗口
            if (PlayerService.overlayView != null) {
                // overlayView may still be null here, as when showPopup fills params before its
                // first addView, so in that case only the params change.
                windowManager.updateViewLayout(PlayerService.overlayView,
                        windowParams);
            }
            // 更新视频
            if (playerView != null) {
                playerView.postVideoSizeUpdate();
            }
            // 保存
            scheduleSave();
        }
    }

    public void setControlsLocked(boolean locked) {
        if (playerView != null) {
            playerView.setLocked(locked);
        }
    }

    public boolean onVolumeKey(int keyCode) {
        return playerView.onVolumeKey(keyCode);
    }

    protected abstract void updateTitle();

    /**
     * The popup-inside setting keeps the overlay within the screen; otherwise it may extend past
     * the edges. Any ad card is hidden, DumbActivity is started in a new task and the host task is
     * moved back before the overlay is built from the host's fragment manager.
     */
    public void showPopup() {
        int baseFlags;
        if (preferences.isPopupInside()) {
            baseFlags = LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        } else {
            baseFlags = LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }
        FragmentActivity hostActivity = getActivity();
        // 去除卡片广告
        if (PlayerActivity.class.equals(hostActivity.getClass())) {
            PlayerActivity playerActivity = (PlayerActivity) hostActivity;
            AdLoader adLoader = playerActivity.getAdLoader();
            if (adLoader != null)
                adLoader.hide();
        }
        // 窗口打开, 返回主界面
        Intent intent = new Intent();
        intent.setClass(activity, DumbActivity.class);
        intent.putExtra("popup_extra_key", 1025);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        hostActivity.moveTaskToBack(true);

        FragmentManager fm = hostActivity.getSupportFragmentManager();
        fm.executePendingTransactions();
        View windowView = hostActivity.getLayoutInflater().inflate(
                LayoutIds.popup_view, null);
        // Both popup fragments are looked up by id after the popup layout is inflated; both must
        // be present, because the code below uses both.
        PopupPlayerFragment playerFragment = (PopupPlayerFragment) fm
                .findFragmentById(ViewIds.popup_player_fragment);
        PopupPlayListFragment listFragment = (PopupPlayListFragment) fm
                .findFragmentById(ViewIds.popup_playlist_fragment);

        LayoutParams params = new LayoutParams();
        // FLAG_NOT_FOCUSABLE lets key input go to the window behind; PopupTouchListener trades it
        // for FLAG_ALT_FOCUSABLE_IM while the list is touched. TYPE_SYSTEM_ALERT needs the system
        // alert window permission.
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE |baseFlags;
        params.format = PixelFormat.RGBA_8888;
        params.type = LayoutParams.TYPE_SYSTEM_ALERT;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // The popup fragment's own stored size and position, read in its onActivityCreated, fill
        // params, so the window opens at that saved place and size.
        playerFragment.updateWindowParams(params);
        // move params to player fragment before add to window
        windowManager.addView(windowView, params);

        View contentView = listFragment.getView().findViewById(
                ViewIds.list_view);

        contentView.setOnTouchListener(new PopupTouchListener(this, baseFlags,
                windowView));
        // Stored as statics so hidePopup, the drag, pinch and playlist callbacks, and the touch
        // tasks all reach this one overlay.
        PlayerService.overlayView = windowView;
        PlayerService.overlayParams = params;
    }

    /**
     * Uses the window manager and fragment manager of the activity that owns the overlay view,
     * which may not be this fragment's host. It does nothing when no overlay is recorded.
     */
    public void hidePopup() {
        if (PlayerService.overlayView != null) {
            BaseActivity overlayActivity = (BaseActivity) PlayerService.overlayView
                    .getContext();
            WindowManager wm = (WindowManager) overlayActivity
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.removeViewImmediate(PlayerService.overlayView);

            FragmentManager fm = overlayActivity.getSupportFragmentManager();
            PopupPlayerFragment playerFragment = (PopupPlayerFragment) fm
                    .findFragmentById(ViewIds.popup_player_fragment);
            PopupPlayListFragment listFragment = (PopupPlayListFragment) fm
                    .findFragmentById(ViewIds.popup_playlist_fragment);

            // When that activity is already destroyed, the popup fragments are released first, so
            // they stop updating and unbind from the service.
            if (overlayActivity.isActivityDestroyed()) {
                if (playerFragment != null)
                    playerFragment.release();
                if (listFragment != null)
                    listFragment.release();
            }
            // commitAllowingStateLoss lets the removal happen after state was saved; any exception
            // is printed, and the static fields are cleared either way.
            try {
                FragmentTransaction ft = fm.beginTransaction();
                if (playerFragment != null)
                    ft.remove(playerFragment).detach(playerFragment);
                if (listFragment != null)
                    ft.remove(listFragment).detach(listFragment);
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            PlayerService.overlayView = null;
            PlayerService.overlayParams = null;
        }

    }

    /**
     * Resource sizes are read in all modes. Popup mode also enables zoom, reads its minimums and
     * its saved size and position, and measures the screen. Mode 4 binds the service here because
     * onStart skips it, unbinding any earlier binding first; modes 2 and 3 get the other gestures.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        playerView = (SuperPlayerView) getView().findViewById(
                ViewIds.player_view);
        playerView.setController(this.playerViewListener);
        // 被嵌入activity后
        windowManager = (WindowManager) activity.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        topOffset = UiUtils.getStatusBarHeight(activity);

        popupPlaylistWidth = (int) UiUtils.getDimension(activity,
                DimenIds.popup_playlist_width);
        landscapeHeight = (int) UiUtils.getDimension(activity,
                DimenIds.player_height_land);
        portraitHeight = (int) UiUtils.getDimension(activity,
                DimenIds.player_height_port);

        if (displayMode == 4) {
            playerView.enableZoomGesture();
            // 缺省开始不显示列表
            playlistVisible = false;
            minWidth = (int) UiUtils.getDimension(activity,
                    DimenIds.popup_min_width);
            minHeight = (int) UiUtils.getDimension(activity,
                    DimenIds.popup_min_height);
            int defaultWidth = (int) UiUtils.getDimension(activity,
                    DimenIds.popup_default_width);
            int defaultHeight = (int) UiUtils.getDimension(activity,
                    DimenIds.popup_default_height);
            width = AppSettings.getInstance(activity).getPopupWidth(defaultWidth);
            height = AppSettings.getInstance(activity).getPopupHeight(defaultHeight);
            measureScreen();
            relativeX = AppSettings.getInstance(activity).getPopupX(0.1f);
            relativeY = AppSettings.getInstance(activity).getPopupY(0.1f);
        } else if (displayMode == 2
                || displayMode == 3) {
            playerView.enableGestures();
        }

        if (displayMode == 4) {
            if (bound) {
                activity.getApplicationContext().unbindService(
                        serviceConnection);
            }
            Intent intent = new Intent(activity.getApplicationContext(),
                    PlayerService.class);
            activity.getApplicationContext().bindService(intent,
                    serviceConnection, Context.BIND_AUTO_CREATE);
            // 弹出视频
            playerView.startUpdating();
        }
    }

    /**
     * Restores the mode written by onSaveInstanceState, or 0 if the key is absent; with no saved
     * state, the mode set by the subclass constructor stays.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            displayMode = savedInstanceState.getInt("playerState", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.big_player_fragment, container, false);
    }

    /**
     * Popup mode only, undoing what onActivityCreated started; other modes are stopped in onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 弹出界面处理
        if (displayMode == 4) {
            // 弹出视频
            playerView.stopUpdating();
            if (bound) {
                bound = false;
                activity.getApplicationContext().unbindService(
                        serviceConnection);
                playerView.onDetach();
            }
        }
    }

    /**
     * What onDestroy does for the popup, for a fragment whose host activity is already destroyed.
     */
    @Override
    public void release() {
        super.release();
        playerView.stopUpdating();
        if (bound) {
            bound = false;
            activity.getApplicationContext().unbindService(
                    serviceConnection);
            playerView.onDetach();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("playerState", displayMode);
    }

    /**
     * playerHeight is chosen before any layout, so mode 2 uses the current orientation. A
     * non-popup player removes any popup overlay when it starts, then starts updates and binds.
     */
    @Override
    public void onStart() {
        super.onStart();
        selectPlayerHeight(UiUtils.getScreenOrientation(activity));
        if (displayMode != 4) {
            hidePopup();
        }
        // 获取播放器时，自动监听服务状态
        if (displayMode != 4) {
            // 全屏和小模式
            playerView.startUpdating();
            Intent intent = new Intent(activity.getApplicationContext(),
                    PlayerService.class);
            activity.getApplicationContext().bindService(intent,
                    serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Undoes onStart for non-popup modes; bound is cleared before unbinding, so a later call skips
     * the unbind.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (displayMode != 4) {
            playerView.stopUpdating();
            if (bound) {
                bound = false;
                activity.getApplicationContext().unbindService(
                        serviceConnection);
                playerView.onDetach();
            }
        }
    }

}

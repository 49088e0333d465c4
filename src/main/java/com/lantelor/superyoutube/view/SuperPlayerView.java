/*
 * Shows a video surface with an overlay of playback controls, a short on-screen display for
 * volume, brightness and time, and dropdowns for resolution and screen orientation. bindService
 * stores the PlayerService, hands it the surface if one is ready, and brings the controls in line
 * with the service's current state. After that, onServiceEvent maps each action string to one of
 * the show* methods. Each show* method sets the play/pause icon level, the loading bar, the
 * message text and the ad, then calls showControls. The handler runs progressTicker and
 * idleControlsHider between startUpdating and stopUpdating, and osdHider 800 ms after each display
 * update.
 */
package com.lantelor.superyoutube.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superad.AdLoader;
import com.lantelor.superyoutube.DrawableIds;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.service.VideoPlayer;
import com.lantelor.superyoutube.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Video surface with overlay controls. Service events arrive through onServiceEvent, and user
 * actions go to the PlayerControlListener given to setController. Display modes 3 and 5 pad the
 * controls for the status bar and switch fullscreen along with them.
 */
public class SuperPlayerView extends LinearLayout {

	/**
	 * Set from getContext() in initViews. The brightness methods cast it to Activity, so they
	 * throw ClassCastException if the view was built with any other context.
	 */
	Context context;
	private SurfaceView surfaceView;

	/**
	 * Its visibility is the state that showControls reads: a call that is not forced only keeps
	 * the controls shown while this view is already VISIBLE.
	 */
	View controllerView;
	private ImageButton playPauseButton;
	private ImageButton stopButton;
	private ImageButton maxButton;
	private ImageButton nextButton;
	private ImageButton prevButton;
	private ImageButton popupButton;
	private ImageButton minimizeButton;
	private ImageButton closeButton;
	private ImageButton popupPlaylistButton;
	private View controllerTop;

	private ProgressBar loadingBar;
	private TextView messageText;
	View osdContainer;
	private ImageView osdImage;
	private TextView osdText;

	SeekBar videoProgress; // 播放进度条
	TextView positionText; // 进度文字
	private TextView durationText;

	private ViewGroup adContainer;

	/**
	 * Holds either the service's resolution names or the single placeholder entry from
	 * resolutionNames.
	 */
	ArrayAdapter resolutionAdapter;
	private IcsSpinner resolutionSpinner;
	/**
	 * Placeholder list holding only "--". It is shown while the service has no selected
	 * resolution.
	 */
	private List resolutionNames = new ArrayList();

	private ArrayAdapter orientationAdapter;
	private IcsSpinner orientationSpinner;
	private List orientationNames = new ArrayList();		// 屏幕方向
	/**
	 * Parallel to orientationNames: spinner index i stands for orientationValues.get(i), and a
	 * saved orientation becomes a spinner index through indexOf.
	 */
	List<Integer> orientationValues = new ArrayList<Integer>();

	PlayerService service;
	/**
	 * May be null until setController is called. The button listeners check for null, but
	 * hideControls and showControls in modes 3 and 5, and ZoomTouchListener, call it directly.
	 */
	PlayerControlListener controller;

	/**
	 * Created during construction, so every runnable posted here runs on the looper of the thread
	 * that built the view.
	 */
	Handler handler = new Handler();
	boolean skipNextOrientationSelection = true;
	boolean seekBarDragging = false;

	/**
	 * Time in milliseconds of the last user action. hideControlsIfIdle hides the controls only
	 * once more than 3000 ms have passed since it.
	 */
	private long lastInteraction = 0;
	/**
	 * Overwritten by each showControls call. While true, hideControlsIfIdle leaves the controls
	 * up.
	 */
	boolean sticky = false;
	private boolean controlsShowing = false;
	/**
	 * While true, idle hiding is skipped, and showControls shows the controls even when the call
	 * is not forced.
	 */
	private boolean locked = false;

	private int lastState = 0;
	/**
	 * Stays 0 until setDisplayMode runs. The value 0 matches none of the special cases here, so
	 * there is no padding, no fullscreen switching and no volume-key handling.
	 */
	private int displayMode;

	private PowerManager.WakeLock wakeLock;
	private AudioManager audioManager;
	/**
	 * The default 10 is replaced with the music stream's maximum in initViews. It is used only as
	 * the denominator in the volume display.
	 */
	private int maxVolume = 10;

	AppSettings settings;

	/**
	 * bindService reads surfaceAvailable, attachPending and surfaceHolder under lock. It gives the
	 * service the holder only when both flags are true.
	 */
	boolean surfaceAvailable = false;
	boolean attachPending = false;
	SurfaceHolder surfaceHolder;
	private AdLoader adLoader;

	public SuperPlayerView(Context context) {
		super(context);
		initViews();
	}

	public SuperPlayerView(Context context, AttributeSet atts) {
		super(context, atts);
		initViews();
	}

	@TargetApi(11)
	public SuperPlayerView(Context context, AttributeSet atts, int style) {
		super(context, atts, style);
		initViews();
	}

	/**
	 * Field initializers run after super() and before the constructor body. So this runnable and
	 * seekListener already exist when initViews registers them.
	 */
	Runnable progressTicker = new ProgressTickRunnable(this);

	Runnable idleControlsHider = new HideIdleControlsRunnable(this);

	private Runnable osdHider = new HideOsdRunnable(this);

	/**
	 * Monitor for the service/surface handoff in bindService. It is separate from the monitor on
	 * this that the synchronized control methods use.
	 */
	final Object lock = new Object();

	SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

	/**
	 * Every constructor calls this. All widget, wake lock and audio fields stay null until it has
	 * run, so no other method may be called before construction finishes.
	 */
	private void initViews() {
		context = getContext();
		settings = AppSettings.getInstance(context);

		// 加载播放容器布局
		LayoutInflater inflator = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout as this view's children, so the
		// returned view is this view and every findViewById searches that layout.
		View view = inflator.inflate(LayoutIds.super_player_view, this);
		surfaceView = (SurfaceView) view.findViewById(ViewIds.player_surface);
		controllerView = view.findViewById(ViewIds.player_controller);
		controllerTop = view.findViewById(ViewIds.player_controller_top);
		adContainer = (ViewGroup) view.findViewById(ViewIds.ad_container);
		// 关键：手动设置pushBuffer
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.getHolder().addCallback(new SurfaceCallback(this));

		// Taps on the view's own area, outside the child buttons, go to ControlsToggleListener.
		setOnClickListener(new ControlsToggleListener(this));

		playPauseButton = (ImageButton) view.findViewById(ViewIds.play_pause_btn);
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		stopButton = (ImageButton) view.findViewById(ViewIds.stop_btn);
		stopButton.setOnClickListener(new StopClickListener(this));
		maxButton = (ImageButton) view.findViewById(ViewIds.max_btn);
		maxButton.setOnClickListener(new MaximizeClickListener(this));
		prevButton = (ImageButton) view.findViewById(ViewIds.prev_btn);
		prevButton.setOnClickListener(new PrevClickListener(this));
		nextButton = (ImageButton) view.findViewById(ViewIds.next_btn);
		nextButton.setOnClickListener(new NextClickListener(this));
		minimizeButton = (ImageButton) view.findViewById(ViewIds.minimize_btn);
		minimizeButton.setOnClickListener(new MinimizeClickListener(this));
		popupButton = (ImageButton) view.findViewById(ViewIds.popup_btn);
		popupButton.setOnClickListener(new PopupClickListener(this));
		closeButton = (ImageButton) view.findViewById(ViewIds.close_btn);
		closeButton.setOnClickListener(new CloseClickListener(this));
		popupPlaylistButton = (ImageButton) view.findViewById(ViewIds.popup_playlist_btn);
		popupPlaylistButton.setOnClickListener(new PopupPlaylistClickListener(this));
		loadingBar = (ProgressBar) view.findViewById(ViewIds.loading);
		messageText = (TextView) view.findViewById(ViewIds.msg);
		osdContainer = view.findViewById(ViewIds.osd_container);
		osdImage = (ImageView) view.findViewById(ViewIds.osd_img);
		osdText = (TextView) view.findViewById(ViewIds.osd_msg);
		videoProgress = (SeekBar) view.findViewById(ViewIds.video_progress);
		videoProgress.setOnSeekBarChangeListener(seekListener);
		positionText = (TextView) view.findViewById(ViewIds.position_text);
		durationText = (TextView) view.findViewById(ViewIds.duration_text);

		resolutionSpinner = (IcsSpinner) view.findViewById(ViewIds.resolution_spinner);
		resolutionAdapter = new ArrayAdapter(getContext(), LayoutIds.player_dropdown_item);
		resolutionSpinner.setAdapter(resolutionAdapter);
		resolutionSpinner.setOnItemSelectedListener(new ResolutionSelectListener(this));
		// The resolution spinner starts with one "--" entry until updateResolutionList gets real
		// values from the service.
		resolutionNames.add("--");
				fillAdapter(resolutionAdapter, resolutionNames);

		orientationNames.add(getResources().getString(StringIds.orientation_auto));
		orientationNames.add(getResources().getString(StringIds.orientation_portrait));
		orientationNames.add(getResources().getString(StringIds.orientation_landscape));

		// The values are added in the same order as the three names above, so spinner indexes line
		// up with them.
		orientationValues.add(UiUtils.getAutoOrientation());
		orientationValues.add(UiUtils.getPortraitOrientation());
		orientationValues.add(UiUtils.getLandscapeOrientation());

		orientationSpinner = (IcsSpinner) view.findViewById(ViewIds.orientation_spinner);
		orientationAdapter = new ArrayAdapter(getContext(), LayoutIds.player_dropdown_item);
		for (Object o : orientationNames) {
			orientationAdapter.add((String) o);
		}
		orientationSpinner.setAdapter(orientationAdapter);
		// Selects the spinner entry whose value equals the saved orientation setting.
		orientationSpinner.setSelection(orientationValues.indexOf(settings
				.getOrientation()));
		orientationSpinner
				.setOnItemSelectedListener(new OrientationSelectListener(this));

		PowerManager powers = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while held.
		// ON_AFTER_RELEASE resets the user-activity timer on release, so the screen does not turn
		// off at once.
		wakeLock = powers.newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
				"SuperTubePM");

		// System UI visibility callbacks exist only from API 11 (HONEYCOMB).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(
					this));
		}
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		setFocusable(true);
	}

	/**
	 * Resizes the surface to the largest size that fits in this view at the video's aspect ratio.
	 * Example: a 1280x720 video in a 1080x1920 view gives factor min(0.84375, 2.667) = 0.84375, so
	 * the surface becomes 1080x607. If the service reports a width or height of 0, the surface
	 * fills the view. Before layout getWidth is 0, so the surface size becomes 0. Nothing happens
	 * without a service.
	 */
	public void fitVideoSize() {
		if (service != null) {
			int vw = service.getVideoWidth();
			int vh = service.getVideoHeight();
			int dw = getWidth();
			int dh = getHeight();
			int ndw = dw, ndh = dh;
			if (vw != 0 && vh != 0) {
				float factor = Math.min((float) dw / vw, (float) dh / vh);
				ndw = (int) (vw * factor);
				ndh = (int) (vh * factor);
			}
			ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
			params.width = ndw;
			params.height = ndh;
			surfaceView.setLayoutParams(params);
		}
	}

	// 选择分辨率
	private void updateResolutionList() {
		// With a selected resolution, the entries are replaced by the service's list and the
		// selected one is chosen by equals-based indexOf. Otherwise the "--" placeholder is
		// restored. Clearing before each fill keeps entries from piling up across calls.
		if (service != null) {
			List newVals = service.getResolutions();
			if (service.getSelectedResolution() != null) {
				resolutionAdapter.clear();
				fillAdapter(resolutionAdapter, newVals);
				int chosenIndex = newVals.indexOf(service.getSelectedResolution());
                resolutionSpinner.setSelection(chosenIndex);
				resolutionAdapter.notifyDataSetChanged();
			} else {
				resolutionAdapter.clear();
                fillAdapter(resolutionAdapter, resolutionNames);
				resolutionAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Each element is cast to String, so a list with any other type throws ClassCastException. It
	 * locks on this, the same monitor as the synchronized show and hide methods.
	 */
	private void fillAdapter(ArrayAdapter arrayAdapter, List val) {
		synchronized (this) {
			for (Object o : val) {
				arrayAdapter.add((String) o);
			}
		}
	}

	/**
	 * Re-reads the saved orientation and selects the matching spinner entry.
	 */
	private void updateOrientationSelection() {
		int orientationNum = orientationValues.indexOf(settings
				.getOrientation());
		orientationSpinner.setSelection(orientationNum);
	}

	/**
	 * Hides the controls only when all four hold: not sticky, not locked, controls showing, and
	 * more than 3000 ms since the last interaction. Example: with the last interaction at t=10000,
	 * a call at 13001 hides the controls (3001 > 3000), while a call at 13000 does not.
	 */
	final synchronized void hideControlsIfIdle() {
		long time = System.currentTimeMillis();
		if (!this.sticky && !this.locked && (time - lastInteraction > 3000)
				&& controlsShowing) {
			hideControls();
		}
	}

    /**
     * In display modes 3 and 5, hiding also hides the system bars through the controller, which must be set
     * by then.
     */
    final synchronized void hideControls() {
        // After this, showControls with force false leaves the controls hidden unless locked,
        // because it checks for VISIBLE.
        controllerView.setVisibility(View.INVISIBLE);
        if (displayMode == 3 || displayMode == 5) {
            controller.setSystemUiVisible(false);
        }
        controlsShowing = false;
    }

    /**
     * Shows the controls when forced, when locked, or when they are already visible. Otherwise
     * nothing changes. Example: showPlaying calls this with (false, false). If the controls are
     * hidden they stay hidden. If they are visible, the timer restarts and sticky is cleared, so
     * the idle hider may hide them 3 s later.
     */
    synchronized void showControls(boolean force, boolean sticky) {
		if (force || locked || controllerView.getVisibility() == View.VISIBLE) {
			controllerView.setVisibility(View.VISIBLE);
			lastInteraction = System.currentTimeMillis();
			this.sticky = sticky;
			controlsShowing = true;
			if (this.displayMode == 3 || this.displayMode == 5) {
				controller.setSystemUiVisible(true);
			}
		}
	}

	/**
	 * Restarts the idle timer without changing visibility or the sticky flag.
	 */
	private void markInteraction() {
		lastInteraction = System.currentTimeMillis();
	}

	/** 广告 */
	private void showAd() {
		// Acts only while the loader's current container is this view's ad container, as set up by
		// setAdLoader. Without a loader nothing happens.
		if (adLoader != null && adLoader.getCurrentContainer() == adContainer) {
			adLoader.show();
		}
	}

	private void hideAd() {
		if (adLoader != null && adLoader.getCurrentContainer() == adContainer) {
			adLoader.hide();
		}
	}

	/** 音量+ */
	final void volumeUp() {
		// Raises the music stream by one step. Flags 0 suppress the system volume panel, so the
		// only feedback is this view's display.
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				AudioManager.ADJUST_RAISE, 0);
		showVolumeOsd(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/** 音量- */
	final void volumeDown() {
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				AudioManager.ADJUST_LOWER, 0);
		showVolumeOsd(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/** 亮度+ */
	final void brightnessUp() {
		// Steps window brightness up by 0.1 and clamps it to 0.05..1, saves it, applies it, and
		// shows it in tenths. Example: 0.95 becomes 1.05, is clamped to 1, and shows "10/10". A
		// window left at the platform default of -1 becomes -0.9, which is clamped to 0.05.
		Window window = ((Activity) context).getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.screenBrightness += .1f;
		if (lp.screenBrightness > 1) {
			lp.screenBrightness = 1;
		} else if (lp.screenBrightness < .05f) {
			lp.screenBrightness = .05f;
		}
		// The setting is saved before the window applies the value, so the stored brightness
		// matches what is shown.
		settings.setBrightness(lp.screenBrightness);
		window.setAttributes(lp);
		showBrightnessOsd((int) (lp.screenBrightness * 10));
		markInteraction();
	}

	/** 亮度- */
	final void brightnessDown() {
		// Steps brightness down by 0.1 with the same 0.05..1 clamp. Example: 0.1 becomes 0.0, is
		// clamped to 0.05, and shows "0/10" because (int)(0.05 * 10) is 0.
		Window window = ((Activity) context).getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.screenBrightness -= .1f;
		if (lp.screenBrightness < .05f) {
			lp.screenBrightness = .05f;
		} else if (lp.screenBrightness > 1) {
			lp.screenBrightness = 1;
		}
		settings.setBrightness(lp.screenBrightness);
		window.setAttributes(lp);
		showBrightnessOsd((int) (lp.screenBrightness * 10));
		markInteraction();
	}

	private void showVolumeOsd(int volume) {
		osdImage.setVisibility(View.VISIBLE);
		osdImage.setImageResource(DrawableIds.s_player_volumn);
		osdText.setText(volume + "/" + maxVolume);
		osdContainer.setVisibility(View.VISIBLE);
		// Removing the pending hider before posting it again restarts the 800 ms timer. Repeated
		// changes therefore keep the display up until 800 ms after the last one.
		handler.removeCallbacks(osdHider);
		handler.postDelayed(osdHider, 800);
		markInteraction();
	}

	private void showBrightnessOsd(int brightness) {
		osdImage.setVisibility(View.VISIBLE);
		osdImage.setImageResource(DrawableIds.s_player_brightness);
		osdText.setText(brightness + "/10");
		osdContainer.setVisibility(View.VISIBLE);
		handler.removeCallbacks(osdHider);
		handler.postDelayed(osdHider, 800);
		markInteraction();
	}

	void showTimeOsd(long position, long duration) {
		// The icon is GONE rather than INVISIBLE, so the time text alone fills the display.
		osdImage.setVisibility(View.GONE);
		String txt = UiUtils.formatDuration(position) + "/"
				+ UiUtils.formatDuration(duration);
		osdText.setText(txt);
		osdContainer.setVisibility(View.VISIBLE);
		handler.removeCallbacks(osdHider);
		handler.postDelayed(osdHider, 800);
		markInteraction();
	}

	public void enableZoomGesture() {
		// Replaces any touch listener set by enableGestures. Only the listener from the last of
		// these two calls is active.
		setOnTouchListener(new ZoomTouchListener(this));
	}

	public void enableGestures() {
		// One VolumeGestureListener instance goes both to the GestureDetector and to
		// GestureTouchListener.
		VolumeGestureListener vgl = new VolumeGestureListener(this);
		GestureDetector detector = new GestureDetector(context, vgl);
		setOnTouchListener(new GestureTouchListener(this, detector, vgl));
	}

	public void showPlaying() {
		// Level 2 is the playing icon state. Unlike the other show* methods, this one does not
		// force the controls to appear.
		playPauseButton.getDrawable().setLevel(2);
		loadingBar.setVisibility(View.GONE);
		messageText.setVisibility(View.GONE);
		hideAd();
		showControls(false, false);
	}

	/**
	 * nextState PLAY_WHEN_READY shows icon level 2, the same level as showPlaying; anything else shows level 1.
	 * Seeking and loading force the controls visible, while buffering only keeps controls that are
	 * already visible.
	 */
	public void showSeeking(int nextState) {
		if (nextState == VideoPlayer.PLAY_WHEN_READY) {
			playPauseButton.getDrawable().setLevel(2);
		} else {
			playPauseButton.getDrawable().setLevel(1);
		}
		loadingBar.setVisibility(View.VISIBLE);
		messageText.setVisibility(View.GONE);
		hideAd();
		showControls(true, true);
	}

	public void showBuffering(int nextState) {
		if (nextState == VideoPlayer.PLAY_WHEN_READY) {
			playPauseButton.getDrawable().setLevel(2);
		} else {
			playPauseButton.getDrawable().setLevel(1);
		}
		loadingBar.setVisibility(View.VISIBLE);
		messageText.setVisibility(View.GONE);
		hideAd();
		showControls(false, true);
	}

	public void showLoading(int nextState) {
		if (nextState == VideoPlayer.PLAY_WHEN_READY) {
			playPauseButton.getDrawable().setLevel(2);
		} else {
			playPauseButton.getDrawable().setLevel(1);
		}
		loadingBar.setVisibility(View.VISIBLE);
		messageText.setVisibility(View.GONE);
		hideAd();
		showControls(true, true);
	}

	// 更新时间
	public void updateTimeLabels() {
		// Does nothing until a service is bound, so the labels keep their old text.
		if (service != null) {
			durationText.setText(UiUtils
					.formatDuration(service.getDuration()));
			positionText
					.setText(UiUtils.formatDuration(service.getPosition()));
		}
	}

	// 播放完成
	public void showFinished() {
		// Unlike showStopped and showPaused, this leaves messageText as it was, so an earlier
		// error message stays visible.
		playPauseButton.getDrawable().setLevel(1);
		loadingBar.setVisibility(View.GONE);
		showAd();
		showControls(true, true);
	}

	/**
	 * The only state that shows messageText. It forces the controls to appear and keeps them up,
	 * because sticky is true.
	 */
	public void showError(String message) {
		playPauseButton.getDrawable().setLevel(1);
		loadingBar.setVisibility(View.GONE);
		messageText.setVisibility(View.VISIBLE);
		messageText.setText(message);
		hideAd();
		showControls(true, true);
	}

	public void showStopped() {
		playPauseButton.getDrawable().setLevel(1);
		loadingBar.setVisibility(View.GONE);
		messageText.setVisibility(View.GONE);
		// Stopped, paused and finished show the ad. The playing, loading, buffering, seeking and
		// error states hide it.
		showAd();
		showControls(true, true);
	}

	public void showPaused() {
		playPauseButton.getDrawable().setLevel(1);
		loadingBar.setVisibility(View.GONE);
		messageText.setVisibility(View.GONE);
		showAd();
		showControls(true, true);
	}

	/**
	 * A null controller is accepted. See the controller field for which callers check it.
	 */
	public void setController(PlayerControlListener controller) {
		this.controller = controller;
	}

	public void onDetach() {
		// Only the wake lock is released here. The handler's ticking runnables stay posted until
		// stopUpdating.
		releaseWakeLock();
	}

	// 保持屏幕常亮
	public void acquireWakeLock() {
		// The screen is kept on only with a bound service reporting isPlayerActive(); the check
		// against isHeld avoids acquiring twice.
		if (wakeLock != null && !wakeLock.isHeld() && (service != null)
				&& service.isPlayerActive()) {
			wakeLock.acquire();
		}
	}

	/**
	 * The isHeld check matters because releasing a reference-counted wake lock that is not held
	 * throws a RuntimeException.
	 */
	public void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	/**
	 * Display modes 3 and 5 pad the controller top by statusHeight so it sits below the status bar.
	 * The stored display mode also gates onVolumeKey and the fullscreen switching.
	 */
	public void setDisplayMode(int displayMode, int statusHeight) {
		// The padding is reset to 0 for every other mode, so switching modes updates it both ways.
		this.displayMode = displayMode;
		if (displayMode == 3 || displayMode == 5) {
			controllerView.setPadding(0, statusHeight, 0, 0);
		} else {
			controllerView.setPadding(0, 0, 0, 0);
		}
		// Mode 4 swaps the maximize button for minimize, popup playlist and close, and hides the
		// orientation spinner. Mode 1 only hides the spinner. No branch restores these
		// visibilities, so a later call with another mode leaves them as they are.
		if (displayMode == 4) {
			maxButton.setVisibility(View.GONE);
			minimizeButton.setVisibility(View.VISIBLE);
			popupPlaylistButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.VISIBLE);
			orientationSpinner.setVisibility(View.GONE);
		} else if (displayMode == 1) {
			orientationSpinner.setVisibility(View.GONE);
		}
	}

	public void setAdLoader(AdLoader loader) {
		// The loader is attached first so that getCurrentContainer equals adContainer and showAd
		// and hideAd act on it. The loader must not be null, because it is dereferenced at once.
		loader.attachTo(adContainer);
		adLoader = loader;
		// The ad is shown only while the service reports an open video. With no service it is
		// hidden.
		if (service != null && service.isVideoOpen()) {
			showAd();
		} else {
			hideAd();
		}
	}

	public void bindService(PlayerService service) {
		// The service must not be null: it is dereferenced after the lock is released. The service
		// and the surface flags are updated and read under lock together.
		synchronized (lock) {
			this.service = service;
			if (surfaceAvailable && attachPending) {
				service.setSurface(surfaceHolder);
			}
		}
		// Forces the controls to appear but keeps the current sticky flag. The chain below then
		// picks the first matching state in this order: playing, loading, error, paused,
		// buffering, seeking, otherwise finished. Example: a service reporting both isLoading and
		// isError shows loading.
		showControls(true, sticky);
		// update state
		if (service.isPlaying()) {
			showPlaying();
		} else if (service.isLoading()) {
			showLoading(service.getNextState());
		} else if (service.isError()) {
			showError(service.getErrorMessage());
		} else if (service.isPaused()) {
			showPaused();
		} else if (service.isBuffering()) {
			showBuffering(service.getNextState());
		} else if (service.isSeeking()) {
			showSeeking(service.getNextState());
		} else {
			showFinished();
		}
		// Once the state is shown, the time labels, resolution list, orientation selection and
		// wake lock are brought in line with the new service.
		updateTimeLabels();
		updateResolutionList();
		updateOrientationSelection();
		acquireWakeLock();
	}

	public void postVideoSizeUpdate() {
		// The resize runs later on the handler's thread instead of inside the caller.
		handler.post(new FitVideoSizeRunnable(this));
	}

	// 服务事件
	public void onServiceEvent(String action, Intent intent) {
		// A missing nextState extra gives -1. Actions that match none of the branches change only
		// the wake lock below.
		int nextState = intent.getIntExtra("nextState", -1);
		if ("loading".equals(action)) {
			surfaceView.setVisibility(View.GONE);
			surfaceView.setVisibility(View.VISIBLE);
			updateTimeLabels();
			showLoading(nextState);
		} else if ("prepared".equals(action)) {
			// "prepared" and "video_size_change" both refit the surface, since the service may
			// report new video dimensions at either point.
			postVideoSizeUpdate();
			updateTimeLabels();
			showLoading(nextState);
		} else if ("video_size_change".equals(action)) {
			postVideoSizeUpdate();
		} else if ("play".equals(action)) {
			showPlaying();
		} else if ("pause".equals(action)) {
			showPaused();
		} else if ("stop".equals(action)) {
			showStopped();
		} else if ("finish".equals(action)) {
			// A "finish" flagged as an error shows the service's error message. Without a bound
			// service it shows nothing, but the wake lock check below still runs.
			if (intent.getBooleanExtra("isInError", false)) {
				if (service != null)
					showError(service.getErrorMessage());
			} else {
				showFinished();
			}
		} else if ("error".equals(action)) {
			if (service != null)
				showError(service.getErrorMessage());
		} else if ("buffering".equals(action)) {
			showBuffering(nextState);
		} else if ("seeking".equals(action)) {
			showSeeking(nextState);
		} else if ("resolution".equals(action)) {
			updateResolutionList();
		} else if ("orientation".equals(action)) {
			updateOrientationSelection();
		}
		// Every event re-checks the wake lock and releases it without a service or an active player.
		if (service != null && service.isPlayerActive()) {
			acquireWakeLock();
		} else {
			releaseWakeLock();
		}
	}

	/**
	 * Only stores the flag. Its effect shows on the next showControls or hideControlsIfIdle call.
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	// 开始更新
	public void startUpdating() {
		// Each runnable is removed before it is posted, so calling this repeatedly queues at most
		// one pending copy of each.
		handler.removeCallbacks(progressTicker);
		handler.post(progressTicker);
		handler.removeCallbacks(idleControlsHider);
		handler.post(idleControlsHider);
	}

	// 停止更新
	public void stopUpdating() {
		// osdHider is not removed, so a visible on-screen display still hides after its 800 ms.
		handler.removeCallbacks(progressTicker);
		handler.removeCallbacks(idleControlsHider);
	}

	/**
	 * Any keyCode other than VOLUME_UP lowers the volume, so pass only volume keys. In display modes
	 * other than 2, 3 and 5 this returns false and leaves the key to the caller.
	 */
	public boolean onVolumeKey(int keyCode) {
		// Only display modes 2, 3 and 5 claim volume keys. Each claimed key moves the volume one
		// step and shows the volume display.
		boolean handled = false;
		if (displayMode == 2 || displayMode == 3 || displayMode == 5) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				volumeUp();
			} else {
				volumeDown();
			}
			handled = true;
		}
		return handled;
	}
}

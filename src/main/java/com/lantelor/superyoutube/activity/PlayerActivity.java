/*
 * Hosts the video player screen: it picks a theme from saved settings, builds the player, detail,
 * related-video and quick-playlist fragments (reusing any already held under their tags), and sets
 * up a sliding menu and an ad area. A URL taken from the launching intent is opened on the player
 * service at once if it is connected, or kept in pendingUrl and pendingLoad for
 * PlayerServiceConnection to open when binding completes. onStart binds the service, shows ads and
 * starts tracking, and onStop undoes these. Depending on a saved setting, Back asks first, returns
 * to the main screen, or stops playback and returns.
 */
package com.lantelor.superyoutube.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lantelor.superad.AdLoader;
import com.lantelor.superyoutube.DimenIds;
import com.lantelor.superyoutube.DrawableIds;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.StyleResourceIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.fragment.BasePlayerFragment;
import com.lantelor.superyoutube.fragment.BigPlayerFragment;
import com.lantelor.superyoutube.fragment.PlaylistChangeListener;
import com.lantelor.superyoutube.fragment.QuickPlaylistFragment;
import com.lantelor.superyoutube.fragment.RelateVideoFragment;
import com.lantelor.superyoutube.fragment.VideoDetailFragment;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.util.UiUtils;

public class PlayerActivity extends BaseActivity implements
		FullscreenChangeListener, PlaylistChangeListener {

	/**
	 * Null until PlayerServiceConnection connects; each use in this class checks for null first.
	 */
	protected PlayerService playerService;

	private RelateVideoFragment relatedFragment;

	private QuickPlaylistFragment playlistFragment;

	/**
	 * URL from the latest intent; PlayerServiceConnection reads it when pendingLoad is set.
	 */
	String pendingUrl;

	private FragmentManager fragmentManager;

	/**
	 * Set in onCreate and read by the menu listeners to lock or unlock the player controls.
	 */
	BasePlayerFragment playerFragment;

	private SlidingMenu slidingMenu;

	protected ServiceConnection playerConnection = new PlayerServiceConnection(
			this);

	/**
	 * Theme setting seen at creation; onStart compares it with the current setting to decide
	 * whether to recreate the screen.
	 */
	private int themeMode;

	/**
	 * Set by PlayerServiceConnection; onStop unbinds only while it is true.
	 */
	protected boolean serviceBound = false;

	private AdLoader adLoader;

	private String releaseType;

	private ViewGroup adContainer = null;

	private AppSettings preferences;

	private String broadcastAction;

	/**
	 * True when a URL arrived before the service was connected.
	 */
	boolean pendingLoad = false;

	/**
	 * Last stop-or-background dialog shown, kept so onStop can dismiss it.
	 */
	private Dialog stopDialog;

	/**
	 * Both pending fields are reset first so a URL from an earlier intent is not reopened. Sources
	 * are tried in order and the first non-null wins: the intent data URI, then the text of the
	 * first clip item (only on API 16 and later, where getClipData exists), then the EXTRA_TEXT
	 * extra. Example: a share intent with no data and no clip text but with EXTRA_TEXT set yields
	 * that text.
	 */
	private void handleIntent(Intent intent) {
		pendingLoad = false;
		this.pendingUrl = null;
		if (intent == null) {
			return;
		}
		Uri data = intent.getData();
		if (data != null) {
			pendingUrl = data.toString();
		}
		if (pendingUrl == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ClipData clipData = intent.getClipData();
			if (clipData != null && clipData.getItemCount() > 0) {
				CharSequence text = clipData.getItemAt(0).getText();
				if (text != null) {
					pendingUrl = text.toString();
				}
			}
		}
		if (pendingUrl == null) {
			pendingUrl = intent.getStringExtra(Intent.EXTRA_TEXT);
		}

		if (pendingUrl != null) {
			if (playerService != null) {
				playerService.openUrl(pendingUrl);
				pendingLoad = false;
			} else {
				// loaded once the service is connected
				pendingLoad = true;
			}

		}
	}

	/**
	 * Copies the saved brightness into the window layout parameters; setAttributes is what makes
	 * the change take effect.
	 */
	private void applyBrightness() {
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.screenBrightness = this.preferences.getBrightness();
		window.setAttributes(params);
	}

	/**
	 * Brings the main screen forward in a new task, then moves this task to the back instead of
	 * finishing, so the player activity stays alive behind it; Back handling and both dialog
	 * listeners use this.
	 */
	final void returnToMain() {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		moveTaskToBack(true);
	}

	@Override
	public void onItemChanged(Video item) {
		if (this.slidingMenu != null) {
			this.slidingMenu.d();
		}

	}

	/**
	 * The fullscreen flag is passed to both side fragments as their top-padding flag.
	 */
	@Override
	public void onFullscreenChanged(boolean fullscreen) {
		setPlaylistState(fullscreen);
		setRelatedState(fullscreen);
	}

	public void setPlaylistState(boolean padded) {
		if (playlistFragment != null) {
			playlistFragment.setTopPadding(padded);
		}
	}

	public void setRelatedState(boolean padded) {
		if (relatedFragment != null) {
			relatedFragment.applyTopPadding(padded);
		}
	}

	public AdLoader getAdLoader() {
		return adLoader;
	}

	@Override
	public void onBackPressed() {
		// Back action 0 asks first, but only when the service exists and a video is playing.
		// Action 1 leaves without stopping.
		boolean askFirst = preferences.getVideoBackAction() == 0;
		// Example: action 0 with no service, or with nothing playing, skips the dialog and, not
		// being 1, reaches the last branch, which stops playback and returns.
		if (askFirst && this.playerService != null && this.playerService.isPlaying()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(StringIds.stop_or_background).setMessage(
					StringIds.stop_msg_playing);
			builder.setPositiveButton(StringIds.background,
					new BackgroundPlayListener(this));
			builder.setNegativeButton(StringIds.stop, new StopPlaybackListener(
					this));
			stopDialog = builder.show();
		} else if (preferences.getVideoBackAction() == 1) {
			returnToMain();
		} else {
			// Reached for any action other than 0 or 1, and for action 0 when the dialog was not
			// shown.
			if (playerService != null)
				playerService.stopAndNotify();
			returnToMain();
		}
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		slidingMenu.g(DimenIds.slidingmenu_offset);
		// Receivers of the package broadcast tell this event apart by the type extra; the new
		// orientation travels in BROADCAST_ORIENTATION.
		Intent intent = new Intent(this.broadcastAction);
		intent.putExtra("type", "orientation");
		intent.putExtra("BROADCAST_ORIENTATION", newConfig.orientation);
		this.sendBroadcast(intent);
		if (adLoader != null) {
			adLoader.reset(false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Settings are read first because the theme and window feature must be applied before
		// super.onCreate and setContentView.
		preferences = AppSettings.getInstance(this);
		themeMode = preferences.getSuperTheme();
		if (themeMode == 0) {
			this.setTheme(StyleResourceIds.Theme_SuperTube_Light_No_title);
		} else {
			this.setTheme(StyleResourceIds.Theme_SuperTube_Dark_No_title);
		}
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.video_activity);
		handleIntent(this.getIntent());
		broadcastAction = UiUtils.getPackageAction(this);
		// Starting the service, not only binding it in onStart, lets it keep running after onStop
		// unbinds.
		this.startService(new Intent(this, PlayerService.class));// start the
																	// service
																	// first
		this.setBehindContentView(LayoutIds.relate_side);// 设置左菜单
		slidingMenu = getSlidingMenu();
		slidingMenu.c(LayoutIds.quick_side);
		fragmentManager = getSupportFragmentManager();
		// Each fragment is first looked up by its tag so one restored after recreation is reused
		// rather than added twice.
		relatedFragment = (RelateVideoFragment) fragmentManager
				.findFragmentByTag("TAG_RELATE");
		if (relatedFragment == null) {
			relatedFragment = new RelateVideoFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(ViewIds.relate_video_container, relatedFragment,
							"TAG_RELATE").commit();
		}

		playerFragment = (BasePlayerFragment) fragmentManager
				.findFragmentByTag("TAG_PLAYER");
		if (playerFragment == null) {
			playerFragment = new BigPlayerFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(ViewIds.player_container, playerFragment, "TAG_PLAYER")
					.commit();
		}

		Fragment detailFragment = fragmentManager.findFragmentByTag("TAG_DETAIL");
		if (detailFragment == null) {
			detailFragment = new VideoDetailFragment();
			getSupportFragmentManager().beginTransaction()
					.replace(ViewIds.detail_container, detailFragment, "TAG_DETAIL")
					.commit();
		}
		playlistFragment = (QuickPlaylistFragment) fragmentManager
				.findFragmentByTag("TAG_PLAYLIST_V");
		if (playlistFragment == null) {
			playlistFragment = new QuickPlaylistFragment();
			// Only a newly created playlist fragment is marked for reload; a restored one is not.
			playlistFragment.markReloadPending();
			getSupportFragmentManager()
					.beginTransaction()
					.replace(ViewIds.quick_playlist_container, playlistFragment,
							"TAG_PLAYLIST_V").commit();
		}

		// customize the SlidingMenu
		slidingMenu.h(1);
		slidingMenu.d(2);
		slidingMenu.l(DimenIds.shadow_width);
		slidingMenu.j(DrawableIds.s_shadow_left);
		slidingMenu.k(DrawableIds.s_shadow_right);
		slidingMenu.g(DimenIds.slidingmenu_offset);
		slidingMenu.e(false);
		slidingMenu.b(0.35f);
		slidingMenu.a(new MenuOpenedListener(this));
		slidingMenu.b(new SecondaryMenuOpenedListener(this));
		slidingMenu.a(new MenuClosedListener(this));
		applyBrightness();
		
		adContainer = (ViewGroup) findViewById(ViewIds.ac_ad_container);
		adLoader = new AdLoader(adContainer, getString(StringIds.amazon_key),
				getString(StringIds.mediation_key));
		releaseType = getResources().getString(StringIds.release_type);
		// Ads are disabled only when release_type is exactly pro_version; any other value enables
		// them.
		if ("pro_version".equals(releaseType)) {
			adLoader.disable();
		} else {
			adLoader.enable();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adLoader.destroyAd();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys go to the player fragment when it exists; with no fragment they fall through
		// to default and reach super.onKeyDown.
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (playerFragment != null) {
				return playerFragment.onVolumeKey(keyCode);
			}
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Hides the player's popup before the new URL is handled; the cast relies on onCreate
		// creating a BigPlayerFragment under this tag.
		Fragment fragment = fragmentManager.findFragmentByTag("TAG_PLAYER");
		if (fragment != null) {
			((BigPlayerFragment) fragment).hidePopup();
		}
		handleIntent(intent);

	}

	@Override
	public void onStart() {
		super.onStart();
		AppSettings preferences = AppSettings.getInstance(this);
		// A theme changed since onCreate cannot be applied to the live activity, so it is finished
		// and restarted with the same intent, and binding and tracking are left to the new
		// instance.
		if (themeMode != preferences.getSuperTheme()) {
			this.finish();
			this.startActivity(this.getIntent());
		} else {
			this.setRequestedOrientation(AppSettings.getInstance(this)
					.getOrientation());
			// Binding completes asynchronously; PlayerServiceConnection fills playerService and
			// serviceBound later.
			this.bindService(new Intent(this, PlayerService.class),
					playerConnection, Context.BIND_AUTO_CREATE);
			this.adLoader.show();
			EasyTracker.getInstance(this).activityStart(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Unbinding a connection that is not bound throws, hence the flag check; clearing the flag
		// keeps a later stop from unbinding again.
		if (this.serviceBound) {
			this.unbindService(this.playerConnection);
			serviceBound = false;
		}
		// Dismissed here so the dialog does not outlive the stopped screen.
		if (this.stopDialog != null) {
			this.stopDialog.dismiss();
		}
		adLoader.hide();
		EasyTracker.getInstance(this).activityStop(this);
	}

}

/*
 * Main screen that hosts a navigation fragment, a quick player and a quick playlist in the sliding
 * menu, and swaps content fragments into the main container when list items are opened. onCreate
 * sets the theme, asks for a region once, and builds or reuses the three side fragments. It also
 * counts launches, enables or disables ads by release type, and schedules a rate-dialog check.
 * onStart binds to PlayerService and shows the ad, and onStop undoes both. The back key pops the
 * fragment back stack, or opens a quit dialog whose buttons depend on whether the service is
 * playing.
 */
package com.lantelor.superyoutube.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lantelor.superad.AdLoader;
import com.lantelor.superyoutube.DimenIds;
import com.lantelor.superyoutube.DrawableIds;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.StringResources;
import com.lantelor.superyoutube.StyleResourceIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter.HandlerPool;
import com.lantelor.superyoutube.adapter2.AppSettings;
import com.lantelor.superyoutube.adapter2.ListItem;
import com.lantelor.superyoutube.adapter2.NamedValue;
import com.lantelor.superyoutube.model.Channel;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.fragment.CategoryVideoFragment;
import com.lantelor.superyoutube.fragment.ChannelFragment;
import com.lantelor.superyoutube.fragment.FavoriteFragment;
import com.lantelor.superyoutube.fragment.FeedFragment;
import com.lantelor.superyoutube.fragment.HistoryFragment;
import com.lantelor.superyoutube.fragment.LocalPlaylistManageFragment;
import com.lantelor.superyoutube.fragment.NavFragment;
import com.lantelor.superyoutube.fragment.PagedFragment;
import com.lantelor.superyoutube.fragment.PlaylistHost;
import com.lantelor.superyoutube.fragment.QuickPlayerFragment;
import com.lantelor.superyoutube.fragment.QuickPlaylistFragment;
import com.lantelor.superyoutube.fragment.SearchFragment;
import com.lantelor.superyoutube.fragment.SimpleQuickPlayerFragment;
import com.lantelor.superyoutube.fragment.SubscriptionFragment;
import com.lantelor.superyoutube.fragment.WatchLaterFragment;
import com.lantelor.superyoutube.fragment.WhatToWatchFragment;
import com.lantelor.superyoutube.fragment.YoutubePublicPlaylistDetailFragment;
import com.lantelor.superyoutube.fragment.YoutubeUserPlaylistDetailFragment;
import com.lantelor.superyoutube.fragment.YoutubeUserPlaylistFragment;
import com.lantelor.superyoutube.service.PlayerService;
import com.lantelor.superyoutube.util.ProBillingProxy;
import com.lantelor.superyoutube.util.Reporter;

public class MainActivity extends BaseActivity implements FullscreenChangeListener, PlaylistHost {
	SlidingMenu slidingMenu;
	/**
	 * Read from a string resource in onCreate; the value "pro_version" turns ads off and starts
	 * the billing check.
	 */
	private String releaseType = "";
	/**
	 * Null until assigned outside this file; onBackPressed treats null as not playing.
	 */
	protected PlayerService playerService;
	View adContainer;
	FragmentManager fragmentManager;
	private AdLoader adLoader;
	/**
	 * Pro feature.
	 */
	protected ProBillingProxy proManager;
	/**
	 * Cleared only in onStop, which unbinds only while it is true, so a second onStop does not
	 * unbind again.
	 */
	protected boolean serviceBound = false;

	protected ServiceConnection serviceConnection = new MainServiceConnection(this);
	/**
	 * Dismissed and cleared in onDestroy together with regionDialog.
	 */
	AlertDialog rateDialog = null;
	private AlertDialog regionDialog = null;

	/**
	 * With playing true, the positive button is "background" and the negative button is "quit".
	 * Otherwise the buttons are "quit" and "cancel".
	 */
	private void showQuitDialog(boolean playing) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (playing) {
			builder.setTitle(StringIds.quit_or_background)
				.setMessage(StringIds.quit_msg_playing);
			builder.setPositiveButton(StringIds.background, new ExitDialogListener(this));
			builder.setNegativeButton(StringIds.quit, new StopAndExitListener(this));
		} else {
			builder.setTitle(StringIds.quit_title)
				.setMessage(StringIds.quit_msg_normal);
			builder.setPositiveButton(StringIds.quit, new ClearNotificationAndExitListener(this));
			builder.setNegativeButton(StringIds.cancel, new DismissListener(this));
		}
		builder.show();
	}

	@Override
	public void showRightMenu() {
		slidingMenu.b(true);
	}

	@Override
	public void onFullscreenChanged(boolean fullscreen) {
	}

	/**
	 * Handles types 5 (channel object), 6 (channel looked up by user id) and 4 (playlist). Any
	 * other type, or a playlist kind other than 1 or 2, leaves newFragment null, so no transaction
	 * runs. A new fragment is always added to the back stack.
	 */
	@Override
	public void openItem(ListItem item) {
		PagedFragment newFragment = null;
		String tag = "main_fragment";
		if (item.getType() == 5) {
			Channel channel = (Channel) item.getData();
			newFragment = new ChannelFragment(channel);
			tag = "channel_" + channel.userId;
		} else if(item.getType() == 6) {
			Channel channel = (Channel) item.getData();
			// Example: a channel with userId "abc" gets tag "channel_abc". If a visible fragment
			// already has that tag, no new fragment is made and the screen stays as it is.
			tag = "channel_" + channel.userId;
			Fragment current = fragmentManager.findFragmentByTag(tag);
			if(current == null || !current.isVisible()) {
				newFragment = new ChannelFragment(channel.userId, channel.author);
			}
		} else if(item.getType() == 4) {
			Playlist list = (Playlist) item.getData();
			if(list.kind == 1) {
				newFragment = new YoutubeUserPlaylistDetailFragment(list.getId(), list.title,
																														list.description, list.videoCount, list.getDisplayDate());
				tag = "playlist_" + list.getId();
			} else if(list.kind == 2) {
				newFragment = new YoutubePublicPlaylistDetailFragment(list.getId(), list.title,
																														  list.description, list.videoCount, list.getDisplayDate());
				tag = "public_playlist_" + list.getId();
			}
		}
		if(newFragment != null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.replace(ViewIds.main_container, newFragment, tag);
			ft.addToBackStack(null);
			// Commits even after state has been saved instead of throwing; the transaction may
			// then be lost if the activity is restored.
			ft.commitAllowingStateLoss();
		}
		slidingMenu.c(true);
	}

	@Override
	public void openItem(ListItem item, boolean addToBackStack) {
		// Stops work on an activity that BaseActivity.onDestroy has already flagged.
		if(isActivityDestroyed()) {
			return;
		}
		// The cast runs before the type check, so an item of any type, including 10, must carry a
		// NamedValue.
		NamedValue data = (NamedValue) item.getData();
		PagedFragment newFragment = null;
		String tag = "main_fragment";
		// Type 10 does nothing at all. Every other type gets a fragment, and unlisted types fall
		// through to CategoryVideoFragment.
		if(item.getType() != 10) {
			// Tag is "TAG_CATEGORY_" plus the item name; type 20 replaces it with a channel tag,
			// as in the other openItem overload.
			tag = "TAG_CATEGORY_" + data.name;
			if (item.getType() == 16) {
				newFragment = new FeedFragment(data.name);
			}  else if(item.getType() == 11) {
				newFragment = new LocalPlaylistManageFragment(data.name);
			} else if(item.getType() == 17) {
				newFragment = new SearchFragment(data.name);
			} else if(item.getType() == 13) {
				newFragment = new FavoriteFragment(data.name);
			} else if(item.getType() == 15) {
				newFragment = new YoutubeUserPlaylistFragment(data.name);
			} else if(item.getType() == 14) {
				newFragment = new WatchLaterFragment(data.name);
			} else if(item.getType() == 18) {
				newFragment = new WhatToWatchFragment(data.name);
			} else if(item.getType() == 19) {
				newFragment = new SubscriptionFragment(data.name);
			} else if (item.getType() == 20) {
				Channel channel = (Channel) data.extra;
				tag = "channel_" + channel.userId;
				Fragment current = fragmentManager.findFragmentByTag(tag);
				if(current == null || !current.isVisible()) {
					newFragment = new ChannelFragment(channel.userId, channel.author);
				}
			} else if(item.getType() == 21) {
				newFragment = new HistoryFragment(data.name);
			} else {
				newFragment = new CategoryVideoFragment(data.name);
			}
			if(newFragment != null) {
				FragmentTransaction ft = fragmentManager.beginTransaction();
				ft.replace(ViewIds.main_container, newFragment, tag);
				// Without a back stack entry, Back from this screen shows the quit dialog rather
				// than returning to the previous fragment.
				if(addToBackStack) {
					ft.addToBackStack(null);
				}
				ft.commitAllowingStateLoss();
			}
			slidingMenu.c(true);
		}
	}

	public PlayerService getPlayerService() {
		return playerService;
	}

	@Override
	public void onBackPressed() {
		// A count above zero means super pops the last fragment transaction; at zero the quit
		// dialog is shown instead.
		int count = fragmentManager.getBackStackEntryCount();
		if(count > 0) {
			super.onBackPressed();
		} else {
			showQuitDialog(playerService != null && playerService.isPlaying());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppSettings settings = AppSettings.getInstance(this);
		// The theme must be set before super.onCreate and setContentView so that the views are
		// inflated with it.
		if(settings.getSuperTheme() == 0) {
			setTheme(StyleResourceIds.Theme_SuperTube_Light);
		} else {
			setTheme(StyleResourceIds.Theme_SuperTube_Dark);
		}
		super.onCreate(savedInstanceState);
		// The dialog cannot be cancelled and has no item preselected (-1). The region values array
		// is handed to the listener, which pairs each chosen entry with its value.
		if(!settings.hasRegion()) {
			String[] regionEntry = getResources().getStringArray(StringResources.region_entry);
			String[] regionValue = getResources().getStringArray(StringResources.region_value);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(StringIds.select_region_title)
				.setCancelable(false)
				.setSingleChoiceItems(regionEntry, -1, new RegionChangeListener(this, regionValue, settings));
			regionDialog = builder.show();
		}
		setContentView(LayoutIds.main_activity);
		// Starting the service here makes it a started service, which keeps running after onStop
		// unbinds.
		this.startService(new Intent(this, PlayerService.class));
		a(LayoutIds.nav_side);
		// customize the SlidingMenu
		slidingMenu = a();
		slidingMenu.c(LayoutIds.quick_side);
		fragmentManager = getSupportFragmentManager();
		// Fragments are looked up by tag first, so a recreated activity reuses the restored ones
		// instead of stacking duplicates in the same container.
		Fragment currentFragment = fragmentManager.findFragmentByTag("TAG_NAV");
		if(currentFragment == null) {
			currentFragment = new NavFragment();
			getSupportFragmentManager().beginTransaction().replace(ViewIds.nav_container,
																														 currentFragment, "TAG_NAV").commit();
		}
		currentFragment = fragmentManager.findFragmentByTag("TAG_QUICK");
		if(currentFragment == null) {
			// Devices on Ice Cream Sandwich or later get QuickPlayerFragment; older ones get
			// SimpleQuickPlayerFragment.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				currentFragment = new QuickPlayerFragment();
			} else {
				currentFragment = new SimpleQuickPlayerFragment();
			}
			getSupportFragmentManager().beginTransaction().replace(ViewIds.quick_player_container, currentFragment, "TAG_QUICK").commit();
		}

		currentFragment = fragmentManager.findFragmentByTag("TAG_QUICK_PLAYLIST");
		if(currentFragment == null) {
			currentFragment = new QuickPlaylistFragment();
			getSupportFragmentManager().beginTransaction().replace(ViewIds.quick_playlist_container, currentFragment, "TAG_QUICK_PLAYLIST").commit();
		}
		//customize the SlidingMenu
		slidingMenu.h(1);
		slidingMenu.d(2);
		slidingMenu.l(DimenIds.shadow_width);
		slidingMenu.j(DrawableIds.s_shadow_left);
		slidingMenu.k(DrawableIds.s_shadow_right);
		slidingMenu.g(DimenIds.slidingmenu_offset);
		slidingMenu.e(false);
		slidingMenu.b(0.35f);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		adContainer = findViewById(ViewIds.ac_ad_container);
		adLoader = new AdLoader(adContainer, getString(StringIds.amazon_key), getString(StringIds.mediation_key));

		releaseType = getResources().getString(StringIds.release_type);
		int runCount = settings.getRunCount();
		// Stats are sent only when no earlier launch was counted. The stored count is then raised
		// by one, so the first launch stores 1 and passes 1 to the rate task.
		if (runCount == 0) {
			Reporter.sendStats(getApplicationContext());
		}
		runCount += 1;
		settings.setRunCount(runCount);
		/* Check IAP */
		if("pro_version".equals(releaseType)) {
			adLoader.disable();
			proManager = new ProBillingProxy(this);
			proManager.check(adLoader);
		} else {
			adLoader.enable();
		}
		RateDialogCheckTask task = new RateDialogCheckTask(this, runCount, settings);
		// Runs the rate-dialog check 2000 ms later on a handler taken from the shared pool.
		HandlerPool.getInstance().nextHandler().postDelayed(task, 2000);
	}

	@Override
	public void onDestroy() {
		// Dialogs still showing at destroy time are dismissed so their windows do not outlive the
		// activity. The references are cleared because regionDialog is not registered with
		// BaseActivity's dialog setters.
		if(rateDialog != null) {
			if(rateDialog.isShowing()) {
				rateDialog.dismiss();
			}
			rateDialog = null;
		}
		if(regionDialog != null) {
			if(regionDialog.isShowing()) {
				regionDialog.dismiss();
			}
			regionDialog = null;
		}
		if(adLoader != null) {
			adLoader.destroyAd();
		}
		if(proManager != null) {
			proManager.destroy();
		}
		// Called last, so BaseActivity sets the destroyed flag only after the ad and billing
		// objects are released.
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Both extras are required. The item is built as type 6 so that an already visible
		// fragment for the same channel is reused.
		String userId = intent.getStringExtra("userId");
		String author = intent.getStringExtra("author");
		if(userId != null && author != null) {
			Channel channel = new Channel();
			channel.userId = userId;
			channel.author = author;
			ListItem item = new ListItem(6, channel);
			openItem(item);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The action bar home button is consumed here; every other item goes to the superclass.
		case android.R.id.home:
			b();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
		AppSettings settings = AppSettings.getInstance(this);
		// Orientation is reapplied on every start, so a changed setting takes effect when the user
		// returns.
		setRequestedOrientation(settings.getOrientation());
		Intent intent = new Intent(this, PlayerService.class);
		// BIND_AUTO_CREATE creates the service if it is not running. This bind is paired with the
		// unbind in onStop.
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
		// Ad visibility and analytics tracking are paired start/stop calls with onStop.
		adLoader.show();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Unbinding a connection that is not bound throws, so the flag guards the call and is
		// reset afterwards.
		if (serviceBound) {
			unbindService(serviceConnection);
			serviceBound = false;
		}
		adLoader.hide();
		EasyTracker.getInstance(this).activityStop(this);
	}
}

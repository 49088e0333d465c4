package com.lantelor.superyoutube.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.MenuPopupHelper;
import com.lantelor.superyoutube.StringIds;
import com.lantelor.superyoutube.StringResources;
import com.lantelor.superyoutube.activity.MainActivity;
import com.lantelor.superyoutube.activity.PlayerActivity;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.service.PlayerService;

import java.util.List;

/**
 * Popup menu of actions for one video. The constructor fills the menu from two parallel resource
 * arrays and links it to PopupMenuCallback, which calls back into the actions here. Favorite,
 * watch later and YouTube playlist first refresh the playlist manager with a callback that does
 * the work once a token arrives; the local playlist, share, copy and uploader actions act at once.
 */
public class VideoPopupMenu {

	/**
	 * Shows the menu at the anchor view; show and dismiss pass straight to it.
	 */
	private MenuPopupHelper popupHelper;

	Activity activity;

	PlayerService playerService;

	Video video;

	public VideoPopupMenu(Activity activity, PlayerService playerService,
			View anchor, Video video) {
		this.activity = activity;
		this.playerService = playerService;
		this.video = video;

		MenuBuilder builder = new MenuBuilder(activity);
		builder.setCallback(new PopupMenuCallback(this));
		TypedArray ids = activity.getResources().obtainTypedArray(
				StringResources.popup_ids);
		TypedArray values = activity.getResources().obtainTypedArray(
				StringResources.popup_values);

		// The id array sets the item count, so the value array needs at least as many entries;
		// item i takes id i and title i.
		for (int i = 0; i < ids.length(); i++) {
			builder.add(Menu.NONE, ids.getResourceId(i, 0), Menu.NONE,
					values.getString(i));
		}
		// Both typed arrays are recycled once every item is added.
		ids.recycle();
		values.recycle();

		this.popupHelper = new MenuPopupHelper(activity, builder, anchor, true);
	}

	/**
	 * Titles follow the list order, so a dialog index maps back to the same list index; any
	 * element that is not a Playlist fails the cast.
	 */
	final String[] toTitles(List<?> playlists) {
		String[] titles = new String[playlists.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((Playlist) playlists.get(i)).title;
		}

		return titles;
	}

	final void share() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		try {
			intent.setData(Uri.parse(video.getWatchUrl()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Title and watch URL, each followed by a newline, are put into the share template with
		// String.format.
		String msg = video.title + "\n" + video.getWatchUrl() + "\n";
		intent.putExtra(Intent.EXTRA_TEXT, String.format(activity
				.getResources().getString(StringIds.share_tpl), msg));
		intent.setType("text/plain"); // 纯文本
		activity.startActivity(intent);
	}

	@SuppressWarnings({ "deprecation", "nls" })
	final void copyLink() {
		// Below Honeycomb the older text clipboard is used; otherwise a ClipData with the video
		// title as its label.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity
					.getSystemService("clipboard");
			clipboard.setText(video.getWatchUrl());
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity
					.getSystemService("clipboard");
			android.content.ClipData clip = android.content.ClipData
					.newPlainText(video.title, video.getWatchUrl());
			clipboard.setPrimaryClip(clip);
		}
		Toast.makeText(activity, StringIds.copy_sucess, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Opens the main activity with the uploader's id and name as extras.
	 */
	final void viewUploader() {
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		intent.putExtra("userId", video.authorId);
		intent.putExtra("author", video.author);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);

		// From the player activity its task is also moved to the back, so the main activity comes
		// forward.
		if (activity instanceof PlayerActivity) {
			activity.moveTaskToBack(true);
		}
	}

	final void addYoutubePlaylist() {
		// Each playlist action does nothing when no player service is present.
		if (playerService != null) {
			final AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					activity);
			alertDialog.setTitle(StringIds.add_to_youtube_playlist);
			final ProgressBar progressBar = new ProgressBar(activity);
			progressBar.setIndeterminate(true);
			alertDialog.setView(progressBar);
			// The spinner dialog can't be cancelled by the user; the load callback dismisses it on
			// cancel, error or after loading.
			alertDialog.setCancelable(false);
			AlertDialog dialog = alertDialog.show();
			playerService.getPlaylistManager().refresh(
					true,
					new YoutubePlaylistLoadCallback(this
							, dialog));
		}
	}

	final void addLocalPlaylist() {
		if (playerService != null) {
			final List<Playlist> playlists = playerService
					.getSavedPlaylists();
			AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
			dialog.setTitle(StringIds.add_to_local_playlist);
			dialog.setCancelable(true);
			dialog.setItems(toTitles(playlists), new PlaylistItemClickListener(
					this, playlists));
			dialog.show();
		}
	}

	final void addWatchLater() {
		if (playerService != null) {
			playerService.getPlaylistManager().refresh(true,
					new WatchLaterCallback(this));
		}
	}

	final void addFavorite() {
		if (playerService != null) {
			playerService.getPlaylistManager().refresh(true,
					new FavoriteCallback(this));
		}
	}

	public void show() {
		popupHelper.show();
	}

	public void dismiss() {
		popupHelper.dismiss();
	}
}

/*
 * Screen for managing locally saved playlists. A spinner picks a playlist whose videos fill the
 * list through a shared SelectableItemsTask, and buttons create, delete or rename playlists
 * through the player service. The helper listeners in this package hold this fragment and read or
 * write its package-private currentPlaylist and selectedItem. Views are looked up in
 * onActivityCreated, adapters are made in createAdapter and listeners are wired in loadData. After
 * a "playlist" broadcast, the spinner items are refreshed and the selection is kept or reset. A
 * long press records a video, and the context menu's Up or Down entry moves it within the current
 * playlist.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageButton;

import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter.SelectableItemsTask;
import com.lantelor.superyoutube.model.Playlist;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.LocalPlaylistDetailAdapter;
import com.lantelor.superyoutube.adapter2.PlaylistSpinnerAdapter;

import java.util.List;

public class LocalPlaylistManageFragment extends PagedFragment {
	private IcsSpinner playlistSpinner;
	private ImageButton addButton;
	private ImageButton removeButton;
	private ImageButton editButton;
	private PlaylistSpinnerAdapter playlistAdapter;
	/**
	 * Loader shared with the list adapter: selectPlaylist points it at another playlist and
	 * reloads instead of installing a new loader. Until createAdapter sets it, it is null, and
	 * handleBroadcast checks this.
	 */
	private SelectableItemsTask playlistLoader;
	/* package */Playlist currentPlaylist;
	/* package */Video selectedItem;
	/**
	 * Created once with the fragment and reused each time loadData wires the spinner.
	 */
	private IcsAdapterView.OnItemSelectedListener spinnerListener = new SpinnerSelectionListener(this);
	private String playlistTitle;

	public LocalPlaylistManageFragment() {
		super(LayoutIds.local_playlist_manage_fragment);
	}

	public LocalPlaylistManageFragment(String playlistTitle) {
		super(LayoutIds.local_playlist_manage_fragment);
		this.playlistTitle = playlistTitle;
	}

	/**
	 * Records the playlist for the button and menu listeners, then reloads the adapter's items
	 * from it through the shared loader. updatePlaylists passes null here when no playlist is
	 * left.
	 */
	void selectPlaylist(Playlist playlist) {
		currentPlaylist = playlist;
		playlistLoader.setPlaylist(playlist);
		playlistLoader.load(listAdapter);
	}

	// keeps the current selection if it still exists, else falls back to the first playlist, or to
	// none (an empty list) when none is left
	private void updatePlaylists(List<Playlist> playlists) {
		// E.g. with saved playlists [A, B, C] and A deleted, the list arrives as [B, C]. A is no
		// longer contained, so B becomes current and the spinner moves to index 0.
		if (currentPlaylist == null || !playlists.contains(currentPlaylist)) {
			if (playerService.getSavedPlaylists().size() > 0) {
				currentPlaylist = playlists.get(0);
			} else {
				currentPlaylist = null;
			}
		}
		if (currentPlaylist != null) {
			// The selection is only set when a playlist exists, since indexOf would give -1 for
			// null.
			playlistSpinner.setSelection(playlists.indexOf(currentPlaylist));
		}
		selectPlaylist(currentPlaylist);
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		String type = intent.getStringExtra("type");
		if ("playlist".equals(type)) {
			// A broadcast that arrives before createAdapter has run is ignored.
			if (playlistLoader != null) {
				List<Playlist> playlists = playerService.getSavedPlaylists();
				// The spinner items are replaced before the selection is updated, so setSelection
				// indexes into the new list.
				playlistAdapter.setItems(playlists);
				updatePlaylists(playlists);
			}
		} else if ("right_menu".equals(type)) {
			((PlaylistHost) activity).showRightMenu();
		}
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter adapter = new LocalPlaylistDetailAdapter(activity);
		adapter.setLoader(new SelectableItemsTask(playerService));
		playlistLoader = new SelectableItemsTask(playerService);
		// The adapter and the fragment share this loader, so selectPlaylist can change what the
		// adapter shows.
		adapter.setLoader(playlistLoader);
		playlistAdapter = new PlaylistSpinnerAdapter(activity);
		return adapter;
	}

	@Override
	protected void loadData() {
		playerService.postNavigate(playlistTitle);
		List<Playlist> playlists = playerService.getSavedPlaylists();
		playlistAdapter.setItems(playlists);
		// The adapter gets its items before it is attached to the spinner.
		playlistSpinner.setAdapter(playlistAdapter);
		playlistSpinner.setOnItemSelectedListener(spinnerListener);
		// Each button listener keeps this fragment and reads currentPlaylist and playerService
		// when clicked, not now.
		addButton.setOnClickListener(new AddPlaylistClickListener(this));
		removeButton.setOnClickListener(new DeletePlaylistClickListener(this));
		editButton.setOnClickListener(new EditPlaylistClickListener(this));
		// A long click records the pressed video, then opens the context menu built by the
		// listener set below.
		listView.setOnItemLongClickListener(new PlaylistLongClickListener(this));
		//add context menu here
		listView.setOnCreateContextMenuListener(new PlaylistContextMenuListener(this));
	}

	@Override
	protected String getFragmentName() {
		return "LocalPlaylistManageFragment";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getSherlockActivity().getSupportActionBar().setTitle(playlistTitle);
		getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(
		        false);
		playlistSpinner = (IcsSpinner) getView().findViewById(
		        ViewIds.playlist_spinner);
		addButton = (ImageButton) getView().findViewById(ViewIds.playlist_add);
		removeButton = (ImageButton) getView().findViewById(
		        ViewIds.playlist_remove);
		editButton = (ImageButton) getView().findViewById(
		        ViewIds.playlist_edit);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// selectedItem is null when the long-pressed row had no matching video, and then nothing
		// is moved. The ids 0 and 1 are the ones given by PlaylistContextMenuListener.
		if (null != selectedItem) {
			switch (item.getItemId()) {
				case 0:
					playerService.moveVideoUp(currentPlaylist, selectedItem);
					break;
				case 1:
					playerService.moveVideoDown(currentPlaylist, selectedItem);
					break;
			}
		}
		// Returns true for every item, so each selection is reported as handled.
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (null != savedInstanceState) {
			// The restored title replaces the null left by the no-argument constructor used when
			// the fragment is recreated.
			playlistTitle = savedInstanceState.getString("playlistTitle");
		}
		setHasOptionsMenu(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the one read in onCreate.
		outState.putString("playlistTitle", playlistTitle);
	}

	
}

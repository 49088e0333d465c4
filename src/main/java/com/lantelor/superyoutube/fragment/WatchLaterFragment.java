/*
 * Paged list whose entries come from an AccountPlaylistTask loader and are shown with
 * WatchLaterAdapter. A bind broadcast addressed to this fragment, or a login broadcast, calls
 * refreshAccountData. That installs a fresh loader and reloads only when the playlist manager's
 * account object differs from the last one seen. The title labels the action bar and survives
 * state saves.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.adapter.AccountPlaylistTask;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.WatchLaterAdapter;
import com.lantelor.superyoutube.model.AuthorInfo;

public class WatchLaterFragment extends PagedFragment {
	private String title;
	// starts as an object getChannel never returns, so the first check installs the loader even
	// when signed out (its "login needed" message then shows)
	private AuthorInfo accountData = new AuthorInfo();

	public WatchLaterFragment() {
		// The title stays null until restored state or a caller supplies one.
		this(null);
	}

	public WatchLaterFragment(String listTitle) {
		super(LayoutIds.watch_later_fragment);
		this.title = listTitle;
		// Turns off the base class's autoLoad flag; loading is started by refreshAccountData
		// instead.
		autoLoad = false;
	}

	/**
	 * Needs both the adapter and the service. Because the comparison is by reference, any
	 * different account object, including a change to or from null, triggers a reload.
	 */
	private void refreshAccountData() {
		if (this.listAdapter != null && this.playerService != null
				&& this.accountData != playerService.getPlaylistManager().getChannel()) {
			this.accountData = playerService.getPlaylistManager().getChannel();
			this.listAdapter.setLoader(new AccountPlaylistTask(playerService,
					activity));
			this.listAdapter.reload();
		}
	}

	@Override
	protected void handleBroadcast(Context paramContext, Intent paramIntent) {
		String str = paramIntent.getStringExtra("type");
		if ("bind".equals(str)) {
			str = paramIntent.getStringExtra("bindTag");
			if (getFragmentName().equals(str))
				refreshAccountData();
		} else if ("login".equals(str)) {
			refreshAccountData();
		}
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new WatchLaterAdapter(activity);
	}

	@Override
	protected void loadData() {
		// Asks the player service to navigate to the stored title, passing it on even when it is
		// null.
		playerService.postNavigate(title);
	}

	@Override
	protected String getFragmentName() {
		return "WatchLaterFragment";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Sets the action bar title and hides any custom action bar view.
		getSherlockActivity().getSupportActionBar().setTitle(title);
		getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		if (savedInstanceState != null) {
			// The saved title replaces the constructor's, since a recreated fragment is built
			// through the no-argument constructor.
			title = savedInstanceState.getString("title");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("title", title);
	}

}

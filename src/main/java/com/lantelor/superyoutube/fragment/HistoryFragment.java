package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.adapter.WatchHistoryTask;
import com.lantelor.superyoutube.model.AuthorInfo;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.HistoryAdapter;

/**
 * Shows the list loaded by WatchHistoryTask for the signed-in user. It fills on "bind" or
 * "login" broadcasts rather than on creation.
 */
public class HistoryFragment extends PagedFragment {
	// starts as an object getChannel never returns, so the first check installs the loader even
	// when signed out (its "login needed" message then shows)
	private AuthorInfo accountData = new AuthorInfo();
	private String title;

	public HistoryFragment() {
		this(null);
	}

	public HistoryFragment(String title) {
		super(LayoutIds.history_fragment);
		this.title = title;
		this.autoLoad = false;
	}

	// reloads only when the signed-in user has changed
	private void refreshList() {
		// This is an identity comparison, so a different user-info object counts as a change.
		if (listAdapter != null && playerService != null
				&& accountData != playerService.getPlaylistManager().getChannel()) {
			accountData = playerService.getPlaylistManager().getChannel();
			listAdapter.setLoader(new WatchHistoryTask(playerService,
					activity));
			listAdapter.reload();
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		String type = intent.getStringExtra("type");
		// A "bind" event refreshes only when its bindTag names this fragment. A "login" event
		// always refreshes.
		if ("bind".equals(type)) {
			String bindTag = intent.getStringExtra("bindTag");

			if (getFragmentName().equals(bindTag)) {
				refreshList();
			}
		} else if ("login".equals(type)) {
			refreshList();
		}
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new HistoryAdapter(activity);
	}

	@Override
	protected void loadData() {
		playerService.postNavigate(title);
	}

	@Override
	protected String getFragmentName() {
		return "HistoryFragment";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getSherlockActivity().getSupportActionBar().setTitle(title);
		getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(
		        false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		if (null != savedInstanceState) {
			// A restored fragment is rebuilt through the no-arg constructor, so the title must
			// come back from saved state.
			title = savedInstanceState.getString("title");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("title", title);
	}
}

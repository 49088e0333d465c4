/*
 * Paged list of the signed-in user's account items, loaded by AccountListTask into a
 * FavoriteAdapter. With autoLoad off, the list is filled only when a "login" broadcast arrives, or
 * a "bind" broadcast tagged with this fragment's name. Even then it loads only if the account
 * object differs from the one last loaded. loadData only reports the title to the player service,
 * and the title survives recreation through the saved state.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.adapter.AccountListTask;
import com.lantelor.superyoutube.model.AuthorInfo;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.FavoriteAdapter;

public class FavoriteFragment extends PagedFragment {
	// starts as an object getChannel never returns, so the first check installs the loader even
	// when signed out (its "login needed" message then shows)
	private AuthorInfo accountData = new AuthorInfo();
	private String title;

	public FavoriteFragment() {
		this(null);
	}

	public FavoriteFragment(String title) {
		super(LayoutIds.favorite_fragment);
		this.title = title;
		// With autoLoad off, filling the list is left to refreshList, which the broadcasts drive.
		this.autoLoad = false;
	}

	// reloads only when the signed-in user has changed
	private void refreshList() {
		// This is an identity comparison, so a different user-info object counts as a change.
		if (listAdapter != null && playerService != null
				&& accountData != playerService.getPlaylistManager().getChannel()) {
			// The new account is remembered before reloading, so a repeated broadcast for the same
			// user does not load again.
			accountData = playerService.getPlaylistManager().getChannel();
			// A new loader is built for each change of user instead of reusing the previous one.
			listAdapter.setLoader(new AccountListTask(playerService, activity));
			listAdapter.reload();
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		String type = intent.getStringExtra("type");
		if ("bind".equals(type)) {
			String bindTag = intent.getStringExtra("bindTag");

			// A bind broadcast for another fragment is ignored; the tag must equal the name from
			// getFragmentName.
			if (getFragmentName().equals(bindTag)) {
				refreshList();
			}
		} else if ("login".equals(type)) {
			refreshList();
		}
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new FavoriteAdapter(activity);
	}

	@Override
	protected void loadData() {
		// Only reports the title here; the items themselves come from refreshList.
		playerService.postNavigate(title);
	}

	@Override
	protected String getFragmentName() {
		return "FavoriteFragment";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The title comes from the constructor or, after recreation, from the saved state read in
		// onCreate, which runs before this.
		getSherlockActivity().getSupportActionBar().setTitle(title);
		getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(
		        false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		if (null != savedInstanceState) {
			// The restored title replaces the null left by the no-argument constructor, which is
			// the one used when the fragment is recreated.
			title = savedInstanceState.getString("favoriteTitle");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The key must match the one read in onCreate.
		outState.putString("favoriteTitle", title);
	}
}

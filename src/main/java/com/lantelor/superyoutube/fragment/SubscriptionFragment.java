/*
 * Lists videos from the subscriptions of the signed-in account, under the title it was given or
 * restored. refreshSubscriptions installs or replaces the loader. It runs when a bind broadcast
 * names this fragment or when a login broadcast arrives, and it reloads only when the account's
 * channel object has changed. The constructor turns automatic loading off.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.adapter.SubscriptionVideosTask;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.SubscriptionVideosAdapter;
import com.lantelor.superyoutube.model.AuthorInfo;

public class SubscriptionFragment extends PagedFragment {

	private String title;
	// starts as an object getChannel never returns, so the first check installs the loader even
	// when signed out (its "login needed" message then shows)
	private AuthorInfo accountData = new AuthorInfo();
	
	public SubscriptionFragment() {
		this(null);
	}
	
	public SubscriptionFragment(String title) {
		super(LayoutIds.subscription_fragment);
		this.title = title;
		this.autoLoad = false;
	}
	
	private void refreshSubscriptions() {
		if (listAdapter != null && playerService != null) {
			// Compared by reference, so even an equal but new channel object causes a reload. For
			// example, a login that replaces the channel installs a fresh SubscriptionVideosTask,
			// while a repeated broadcast with the same object does nothing.
			if (accountData != playerService.getPlaylistManager().getChannel()) {
				accountData = playerService.getPlaylistManager().getChannel();
				listAdapter.setLoader(new SubscriptionVideosTask(playerService,
						activity));
				listAdapter.reload();
			}
		}
	}
	
	@Override
    protected void handleBroadcast(Context context, Intent intent) {
		String action = intent.getStringExtra("type");
		if ("bind".equals(action)) {
			String tag = intent.getStringExtra("bindTag");
			String currentTag = getFragmentName();
			if (currentTag.equals(tag)) 
				refreshSubscriptions();
		} else if ("login".equals(action)) {
			refreshSubscriptions();
		}
    }

	@Override
	protected BaseItemAdapter createAdapter() {
		return new SubscriptionVideosAdapter(activity);
	}
		
	@Override
	protected void loadData() {
		playerService.postNavigate(title);
	}

	@Override
	protected String getFragmentName() {
		return "SubscriptionFragment";
	}

	@Override
    public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		getSherlockActivity().getSupportActionBar().setTitle(title);
		// Turns off the custom action bar view that SearchFragment enables, so its search box does
		// not stay over this title.
		getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(false);
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setHasOptionsMenu(true);
		// Keeps the title across recreation under the key written in onSaveInstanceState.
		if (bundle != null)  
			title = bundle.getString("title");
	}
	
	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString("title", title);
	}
}

package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringResources;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter.StandardFeedTask;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.BigVideoAdapter;
import com.lantelor.superyoutube.util.UiUtils;

/**
 * Video feed filtered by two spinners, one for feed type and one for time range. The chosen index
 * pair selects the keys passed to StandardFeedTask.
 */
public class FeedFragment extends PagedFragment {
	private IcsSpinner typeSpinner;
	private IcsSpinner timeSpinner;
	private String[] feedTypeKeys = null;
	private String[] feedTypeValues = null;
	private String[] feedTimeKeys = null;
	private String[] feedTimeValues = null;
	/* package */int filterType = -1;
	/* package */int filterTime = -1;
	private String feedTitle;

	public FeedFragment() {
		super(LayoutIds.feed_fragment);
	}

	public FeedFragment(String title) {
		super(LayoutIds.feed_fragment);
		this.feedTitle = title;
	}

	/**
	 * Sets the spinners from the stored indices, then attaches the listeners that reapply the
	 * filter on user changes.
	 */
	private void bindSpinners() {
		typeSpinner.setSelection(filterType);
		typeSpinner
				.setOnItemSelectedListener(new FeedTypeSelectListener(this));
		timeSpinner.setSelection(filterTime);
		timeSpinner
				.setOnItemSelectedListener(new FeedTimeSelectListener(this));
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		String type = intent.getStringExtra("type");
		if ("bind".equals(type)) {
		} else if ("region_change".equals(type)) {
			// A region change keeps the current filters and reloads with a new loader, which starts
			// at the first page again.
			if (listAdapter != null) {
				restored = true;
				applyFilter(listAdapter, filterType, filterTime, true);
			}
		}
	}

	/**
	 * Rebuilds the loader only when the index pair changes or restored is set (after a restore or
	 * a region change); restored is then cleared. With load false, the loader is installed
	 * without fetching.
	 */
	protected void applyFilter(BaseItemAdapter listAdapter, int filterType,
			int filterTime, boolean load) {
		if (filterType != this.filterType || filterTime != this.filterTime
				|| restored) {
			restored = false;
			this.filterType = filterType;
			this.filterTime = filterTime;
			// feedTypeKeys, feedTimeKeys and timeSpinner are set in onActivityCreated, so this
			// must run after it.
			String typeKey = feedTypeKeys[this.filterType];
			String timeKey = feedTimeKeys[this.filterTime];
			// the "on the web" feed has no time filter
			if (typeKey.equals("on_the_web")) {
				timeSpinner.setVisibility(View.GONE);
				timeKey = null;
			} else {
				timeSpinner.setVisibility(View.VISIBLE);
			}
			listAdapter.setLoader(new StandardFeedTask(typeKey, timeKey,
					playerService));
			if (load) {
				listAdapter.reload();
			}
		}
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BigVideoAdapter adapter = new BigVideoAdapter(activity);
		// Installs the restored type and time entry (else the first) without fetching.
		applyFilter(adapter, Math.max(filterType, 0), Math.max(filterTime, 0), false);
		return adapter;
	}

	@Override
	protected void loadData() {
		playerService.postNavigate(feedTitle);
		bindSpinners();
	}

	@Override
	protected String getFragmentName() {
		return "FeedVideoFragment";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getSherlockActivity().getSupportActionBar().setTitle(feedTitle);
		getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(
				false);
		feedTypeKeys = getResources().getStringArray(
				StringResources.feed_type_key);
		feedTypeValues = UiUtils.getStringArray(activity,
				StringResources.feed_type_value);
		feedTimeKeys = getResources().getStringArray(
				StringResources.feed_time_key);
		feedTimeValues = UiUtils.getStringArray(activity,
				StringResources.feed_time_value);
		typeSpinner = (IcsSpinner) getView().findViewById(ViewIds.type_spinner);
		timeSpinner = (IcsSpinner) getView().findViewById(ViewIds.time_spinner);
		typeSpinner.setAdapter(new ArrayAdapter<String>(activity,
				LayoutIds.filter_dropdown_item, feedTypeValues));
		timeSpinner.setAdapter(new ArrayAdapter<String>(activity,
				LayoutIds.filter_dropdown_item, feedTimeValues));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		if (savedInstanceState != null) {
			feedTitle = savedInstanceState.getString("feedTitle");
			// Missing keys default to 0, the first entry.
			filterType = savedInstanceState.getInt("filterType", 0);
			filterTime = savedInstanceState.getInt("filterTime", 0);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("feedTitle", feedTitle);
		outState.putInt("filterType", filterType);
		outState.putInt("filterTime", filterTime);
	}
}

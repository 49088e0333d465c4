/*
 * Runs keyword searches for videos, playlists or channels, using a search box in the action bar
 * and three filter spinners in the layout. onCreate restores the query and filter indexes.
 * onActivityCreated builds the box, the suggestion list and the spinners and loads the key arrays,
 * then loadData selects the saved filter positions. The click, editor, touch and spinner listeners
 * call back into submitSearch or performSearch and share the package-visible searchText and index
 * fields. performSearch reads timeKeys and orderKeys, so it must not run before onActivityCreated
 * has filled them.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringResources;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter.ChannelSearchTask;
import com.lantelor.superyoutube.adapter.PlaylistSearchTask;
import com.lantelor.superyoutube.adapter.SearchVideosTask;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.SearchResultAdapter;
import com.lantelor.superyoutube.adapter2.SuggestionAdapter;
import com.lantelor.superyoutube.util.UiUtils;

public class SearchFragment extends PagedFragment {

	/**
	 * Package-visible so that the listeners and the drop-down task can reach it.
	 */
	AutoCompleteTextView searchText;
	private IcsSpinner typeSpinner, timeSpinner, orderSpinner;
	private View divider1, divider2;

	private SuggestionAdapter suggestionAdapter;

	/**
	 * Keys are passed to the search tasks and values are shown in the spinners. A spinner position
	 * indexes the matching key array, so each key array must line up entry for entry with its
	 * value array.
	 */
	private String[] typeKeys = null;
	private String[] typeValues = null;
	private String[] timeKeys = null;
	private String[] timeValues = null;
	private String[] orderKeys = null;
	private String[] orderValues = null;
	/**
	 * Current filter positions; each spinner listener reads these to fill in the two filters it
	 * does not change.
	 */
	int orderIndex = 0;
	int timeIndex = 0;
	int typeIndex = 0;
	/**
	 * Query of the installed loader; it starts empty, so the first non-empty query always counts
	 * as new.
	 */
	private String searchQuery = "";

	private String title;

	public SearchFragment() {
		super(LayoutIds.search_fragment);
	}

	public SearchFragment(String title) {
		super(LayoutIds.search_fragment);
		this.title = title;
	}

	/**
	 * Only type 0, the video search, uses time and order, so the time and order spinners and their
	 * dividers are shown only for that type.
	 */
	private void setSpinnersVisible(int type) {
		if (type == 0) {
			timeSpinner.setVisibility(View.VISIBLE);
			orderSpinner.setVisibility(View.VISIBLE);
			divider1.setVisibility(View.VISIBLE);
			divider2.setVisibility(View.VISIBLE);
		} else {
			timeSpinner.setVisibility(View.GONE);
			orderSpinner.setVisibility(View.GONE);
			divider1.setVisibility(View.GONE);
			divider2.setVisibility(View.GONE);
		}
	}

	/**
	 * Does nothing until the player service is available. A query that is empty after trimming
	 * runs no search, but focus is still cleared and the keyboard hidden. A real query is also
	 * added to the search history, and the suggestion adapter is reloaded so the query shows up
	 * among the suggestions.
	 */
	final void submitSearch() {
		if (playerService != null) {
			String query = getSearchText();
			if (query.length() > 0) {
				performSearch(listAdapter, query, typeIndex, orderIndex,
						timeIndex, true);

				searchText.dismissDropDown();
				preferences.addSearchHistory(query);
				suggestionAdapter.reload();
			}
			searchText.clearFocus();
			hideSoftKeyboard();
		}
	}

	private void initSpinners() {
		// Spinners start at the restored indexes, and spinner visibility follows the restored
		// type.
		typeSpinner.setSelection(typeIndex);
		typeSpinner.setOnItemSelectedListener(new SearchTypeSelectedListener(
				this));
		timeSpinner.setSelection(timeIndex);
		timeSpinner.setOnItemSelectedListener(new SearchTimeSelectedListener(
				this));
		orderSpinner.setSelection(orderIndex);
		orderSpinner
				.setOnItemSelectedListener(new SearchOrderSelectedListener(this));
		setSpinnersVisible(typeIndex);
	}

	final String getSearchText() {
		// Trims the text, so a query made only of spaces comes back empty.
		return searchText.getText() != null ? searchText.getText().toString()
				.trim() : null;
	}

	private void showSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	private void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the search box's window token, so searchText must already be set.
		imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
	}

	protected void performSearch(BaseItemAdapter adapter, String query,
			int type, int order, int time, boolean reload) {
		// A new loader is built only when the query or a filter has changed, or when restored is
		// set; restored forces a single rebuild and is then cleared. Otherwise only the spinner
		// visibility is refreshed.
		if (query.equals(searchQuery) == false || type != typeIndex
				|| time != timeIndex || order != orderIndex
				|| restored == true) {
			// search about current query.
			restored = false;
			timeIndex = time;
			orderIndex = order;
			typeIndex = type;
			searchQuery = query;
			// Example: type 0, time 2 and order 1 search videos with timeKeys[2] and orderKeys[1].
			// Type 1 searches playlists. Any other type, such as 2, searches channels and ignores
			// the time and order filters.
			if (typeIndex == 0) {
				String timeStr = timeKeys[timeIndex];
				String orderStr = orderKeys[orderIndex];
				adapter.setLoader(new SearchVideosTask(searchQuery, timeStr,
						orderStr, playerService));
			} else if (typeIndex == 1) {
				adapter.setLoader(new PlaylistSearchTask(searchQuery, playerService));
			} else {
				adapter.setLoader(new ChannelSearchTask(searchQuery,
						playerService));
			}
			// With reload false the loader is installed but nothing is fetched yet.
			if (reload) {
				adapter.reload();
			}
		}
		setSpinnersVisible(typeIndex);
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new SearchResultAdapter(activity);
	}

	@Override
	protected void loadData() {
		playerService.postNavigate(title);
		// Selecting spinner positions can fire the item listeners. They rerun performSearch with
		// the same values, which changes nothing unless restored is set.
		initSpinners();
	}

	@Override
	protected String getFragmentName() {
		return "SearchFragment";
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// Clears the title so that the custom search box takes up the action bar.
		getSherlockActivity().getSupportActionBar().setTitle("");
		View search = activity.getLayoutInflater().inflate(LayoutIds.search_box,
				null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.FILL_PARENT,
				ActionBar.LayoutParams.FILL_PARENT);
		getSherlockActivity().getSupportActionBar().setCustomView(search, layout);
		getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(true);
		suggestionAdapter = new SuggestionAdapter(activity, preferences);
		searchText = (AutoCompleteTextView) search.findViewById(ViewIds.search_text);
		searchText.setAdapter(suggestionAdapter);
		searchText
				.setOnTouchListener(new SearchTouchListener(this));
		searchText
				.setOnEditorActionListener(new SearchEditorActionListener(this));
		// A saved query is put back with the cursor at its end. Otherwise the suggestion list is
		// opened through the view's handler. That handler is null while the view is not attached,
		// and then no list is shown.
		if (searchQuery.length() > 0) {
			searchText.setText(searchQuery);
			searchText.setSelection(searchQuery.length());
		} else {
			// show pop down
			Handler handler = searchText.getHandler();
			if (handler != null)
				handler.post(new SearchDropDownTask(this));
		}
		// The keyboard opens when the box is empty or the fragment was restored.
		if (searchQuery.length() == 0 || restored == true) {
			showSoftKeyboard();
			searchText.requestFocus();
		}
		ImageButton btn = (ImageButton) search.findViewById(ViewIds.search_btn);
		btn.setOnClickListener(new SearchClickListener(this));

		// init the spinners
		typeKeys = getResources().getStringArray(
				StringResources.search_type_key);
		
		typeValues = UiUtils.getStringArray(activity, StringResources.search_type_value);
		timeKeys = getResources().getStringArray(
				StringResources.search_time_key);
		timeValues = UiUtils.getStringArray(activity, StringResources.search_time_value);
		orderKeys = getResources().getStringArray(
				StringResources.search_order_key);
		orderValues = UiUtils.getStringArray(activity, StringResources.search_order_value);

		// The spinners are in the fragment layout, not in the action bar box, so they are found
		// through getView().
		typeSpinner = (IcsSpinner) getView().findViewById(
				ViewIds.search_type_spinner);
		typeSpinner.setAdapter(new ArrayAdapter<String>(activity,
				LayoutIds.filter_dropdown_item, typeValues));
		timeSpinner = (IcsSpinner) getView().findViewById(ViewIds.time_spinner);
		timeSpinner.setAdapter(new ArrayAdapter<String>(activity,
				LayoutIds.filter_dropdown_item, timeValues));
		orderSpinner = (IcsSpinner) getView().findViewById(ViewIds.order_spinner);
		orderSpinner.setAdapter(new ArrayAdapter<String>(activity,
				LayoutIds.filter_dropdown_item, orderValues));
		divider1 = getView().findViewById(ViewIds.divider_1);
		divider2 = getView().findViewById(ViewIds.divider_2);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setHasOptionsMenu(true);
		// Reads what onSaveInstanceState wrote under the same keys; each index defaults to 0 when
		// it is missing.
		if (bundle != null) {
			title = bundle.getString("searchTitle");
			searchQuery = bundle.getString("searchText");
			timeIndex = bundle.getInt("filterTime", 0);
			orderIndex = bundle.getInt("filterOrder", 0);
			typeIndex = bundle.getInt("filterSearchType", 0);
		}
		setAutoLoad(false);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString("searchTitle", title);
		bundle.putString("searchText", searchQuery);
		bundle.putInt("filterTime", timeIndex);
		bundle.putInt("filterOrder", orderIndex);
		bundle.putInt("filterSearchType", typeIndex);
	}
}

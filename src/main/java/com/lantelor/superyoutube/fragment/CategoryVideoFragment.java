/*
 * Shows one category's videos filtered by a time range and a sort order. onCreate restores the
 * category and both indices, and onActivityCreated loads the key and label arrays and gives the
 * labels to the two spinners. createAdapter installs the first loader through applyFilter without
 * reloading, and loadData posts the category name and attaches the listeners. Those listeners read
 * orderIndex and timeIndex straight from this fragment and call applyFilter, the only method in
 * this class that builds a CategoryVideosTask.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.StringResources;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.BigVideoAdapter;
import com.lantelor.superyoutube.adapter.CategoryVideosTask;
import com.lantelor.superyoutube.util.UiUtils;

/**
 * Lists the videos of one category. The time range and sort order come from two spinners, and each
 * pair of choices becomes a new CategoryVideosTask.
 */
public class CategoryVideoFragment extends PagedFragment {

    private String category;
    private IcsSpinner timeSpinner;
    private IcsSpinner orderSpinner;
    /**
     * These arrays are filled in onActivityCreated. applyFilter indexes timeValues and
     * orderValues, so calling it while they are still null throws.
     */
    private String[] timeValues = null;
    private String[] timeLabels = null;
    private String[] orderValues = null;
    private String[] orderLabels = null;
    /**
     * Both indices are -1 until a filter is chosen or restored, and createAdapter raises a
     * negative value to 0 before using it. Both fields are package-visible so the two listeners
     * can read them.
     */
    int orderIndex = -1;
    int timeIndex = -1;

    public CategoryVideoFragment() {
        super(LayoutIds.category_fragment);
    }

    public CategoryVideoFragment( String cateName) {
        super(LayoutIds.category_fragment);
        this.category = cateName;
    }

    private void bindSpinners() {
        // Puts the spinners on the stored indices first, then attaches listeners that hand later
        // picks to applyFilter.
        timeSpinner.setSelection(timeIndex);
        timeSpinner.setOnItemSelectedListener(new CategoryTimeSelectListener(this));

        orderSpinner.setSelection(orderIndex);
        orderSpinner.setOnItemSelectedListener(new CategoryOrderSelectListener(this));
    }

    @Override
    protected void handleBroadcast( Context context, Intent intent) {
        
    }

    /**
     * With reload false this only swaps the loader and leaves loading to the caller. The listeners
     * pass true so the list refetches at once.
     */
    protected void applyFilter(BaseItemAdapter adapter, int order, int time, boolean reload){
        // This runs when either index changes or once after a restore; restored is cleared here.
        if(time != timeIndex || order != orderIndex || restored){
            restored = false;
        	timeIndex = time;
            orderIndex = order;
            // The indices select keys, not labels. For example, time 1 and order 0 send
            // timeValues[1] and orderValues[0] to the task. An index outside the array throws.
            String timeScope = timeValues[timeIndex];
            String orderKey = orderValues[orderIndex];
            adapter.setLoader(new CategoryVideosTask(
                    category, timeScope, orderKey, playerService));
            if(reload){
                adapter.reload();
            }
        }
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        BigVideoAdapter adapter = new BigVideoAdapter(activity);
        // The list starts with the restored entries, else the first of each array. reload is
        // false, so only the loader is set here.
        applyFilter(adapter, Math.max(orderIndex, 0), Math.max(timeIndex, 0), false);
        return adapter;
    }

    @Override
    protected void loadData(){
        playerService.postNavigate(category);
        bindSpinners();
    }

    @Override
    protected String getFragmentName() {
        return "CategoryVideoFragment";
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getSherlockActivity().getSupportActionBar().setTitle(category);
        this.getSherlockActivity().getSupportActionBar().setDisplayShowCustomEnabled(false);

        // The spinners show labels while applyFilter reads keys at the same position, so each key
        // array must line up entry for entry with its label array.
        timeValues = this.getResources().getStringArray(StringResources.cate_time_key);
        timeLabels = UiUtils.getStringArray(activity, StringResources.cate_time_value);

        orderValues = this.getResources().getStringArray(StringResources.cate_order_key);
        orderLabels = UiUtils.getStringArray(activity, StringResources.cate_order_value);

        timeSpinner = (IcsSpinner) getView().findViewById(ViewIds.time_spinner);
        timeSpinner.setAdapter(new ArrayAdapter(activity,
                LayoutIds.filter_dropdown_item, timeLabels));
        orderSpinner = (IcsSpinner) getView().findViewById(ViewIds.order_spinner);
        orderSpinner.setAdapter(new ArrayAdapter(activity,
                LayoutIds.filter_dropdown_item, orderLabels));
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Missing filter keys fall back to index 0. With no saved state, the indices stay at -1.
        if(savedInstanceState != null){
            category = savedInstanceState.getString("category");
            timeIndex = savedInstanceState.getInt("filterTime", 0);
            orderIndex = savedInstanceState.getInt("filterOrder", 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These bundle keys must match the ones onCreate reads back.
        outState.putString("category", category);
        outState.putInt("filterTime", timeIndex);
        outState.putInt("filterOrder", orderIndex);
    }
}

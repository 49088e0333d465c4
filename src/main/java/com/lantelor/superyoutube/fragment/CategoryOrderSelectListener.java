/*
 * Turns a sort-order spinner pick into a call to CategoryVideoFragment.applyFilter. The picked
 * position is paired with the fragment's current time index, and a reload is requested.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.actionbarsherlock.internal.widget.IcsAdapterView.OnItemSelectedListener;

class CategoryOrderSelectListener
        implements OnItemSelectedListener {
    final CategoryVideoFragment fragment;
    CategoryOrderSelectListener(final CategoryVideoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemSelected(IcsAdapterView<?> parent, View view,
            int position, long id) {
        // Before the fragment has built its list adapter there is nothing to filter, so the pick
        // is dropped.
        if(fragment.listAdapter != null){
            fragment.applyFilter(fragment.listAdapter, position, fragment.timeIndex, true);
        }
    }

    @Override
    public void onNothingSelected(IcsAdapterView<?> parent) {
        
    }
}

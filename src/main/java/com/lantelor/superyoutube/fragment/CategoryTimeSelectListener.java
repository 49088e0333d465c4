/*
 * Turns a time-range spinner pick into CategoryVideoFragment.applyFilter with the fragment's
 * current order index and a reload. Picks made while the fragment has no list adapter are ignored.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.actionbarsherlock.internal.widget.IcsAdapterView.OnItemSelectedListener;

class CategoryTimeSelectListener implements OnItemSelectedListener {
    final CategoryVideoFragment fragment;
    CategoryTimeSelectListener(final CategoryVideoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemSelected(IcsAdapterView<?> parent, View view, int position,
            long id) {
        // applyFilter skips its work when the position equals timeIndex and no restore is pending.
        if(fragment.listAdapter != null){
            fragment.applyFilter(fragment.listAdapter, fragment.orderIndex, position, true);
        }
    }
    @Override
    public void onNothingSelected(IcsAdapterView<?> parent) {
        
    }
}

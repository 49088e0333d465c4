/*
 * Provides a player fragment that sets displayMode to 2 and inflates big_player_fragment into the
 * container without attaching it. Everything else it uses comes from BasePlayerFragment.
 */
package com.lantelor.superyoutube.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantelor.superyoutube.LayoutIds;

public class BigPlayerFragment extends BasePlayerFragment {

    public BigPlayerFragment(){
        this.displayMode = 2;
    }

    @Override
    protected String getFragmentTag() {
        return "BigPlayerFragment";
    }

    /**
     * Left empty, so this fragment leaves the title as it is.
     */
    @Override
    protected void updateTitle() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.big_player_fragment, container, false);
    }
}

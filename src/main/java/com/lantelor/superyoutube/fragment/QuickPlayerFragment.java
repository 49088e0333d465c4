/*
 * Player fragment for mode 1, with a title view that shows the bound service's current video
 * title.
 */
package com.lantelor.superyoutube.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Video;

public class QuickPlayerFragment extends BasePlayerFragment {

    private TextView titleView;

    /**
     * The mode is set here, so onCreate keeps it unless saved state holds another.
     */
    public QuickPlayerFragment() {
        displayMode = 1;
    }

    @Override
    protected String getFragmentTag() {
        return "QuickPlayerFragment";
    }

    // 文字显示
    @Override
    protected void updateTitle() {

        // Does nothing before the service is bound. A null current video leaves the old title in
        // place.
        if (playerService == null) return;
        Video current = playerService.getCurrentVideo();
        if (current!=null) {
            titleView.setText(current.title);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // titleView is set only here, so updateTitle depends on this running before any bind or
        // loading broadcast arrives.
        titleView = (TextView)getView().findViewById(ViewIds.video_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // This layout must also contain the player_view id that the base class looks up.
        return inflater.inflate(LayoutIds.quick_player_fragment, container, false);
    }

}

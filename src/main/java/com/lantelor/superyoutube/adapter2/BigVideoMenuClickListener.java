/*
 * Opens a VideoPopupMenu for one video when its row's menu view is clicked. The menu is built from
 * the owning adapter's context and its loader's service, with the clicked view passed along.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.view.View;

import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.view.VideoPopupMenu;

/**
 * A new listener is made per bound row, so the menu always opens for the video of that row.
 */
class BigVideoMenuClickListener implements View.OnClickListener {
    /**
     * owner.loader is read at click time, not when the listener is made.
     */
    final BigVideoAdapter owner;
    final Video video;

    BigVideoMenuClickListener(BigVideoAdapter owner, Video video) {
        this.owner = owner;
        this.video = video;
    }

    public void onClick(View view) {
        // owner.context is cast to Activity, so the adapter must be built with an Activity
        // context.
        VideoPopupMenu menu = new VideoPopupMenu((Activity)this.owner.context, this.owner.loader.getService(), view, this.video);
        menu.show();
    }
}

/*
 * Plays the saved video through the owner adapter's loader service, then calls postRightMenu on
 * that same service.
 */
package com.lantelor.superyoutube.adapter2;

import android.view.View;

import com.lantelor.superyoutube.model.Video;

class PlayVideoClickListener implements View.OnClickListener {
    final LocalPlaylistDetailAdapter owner;
    final Video video;

    PlayVideoClickListener(LocalPlaylistDetailAdapter owner, Video video) {
        this.owner = owner;
        this.video = video;
    }

    public void onClick(View view) {
        this.owner.loader.getService().playSavedVideo(this.video);
        this.owner.loader.getService().postRightMenu();
    }
}

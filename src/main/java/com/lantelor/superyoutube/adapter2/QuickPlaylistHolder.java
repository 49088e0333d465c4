/*
 * Caches one row's thumbnail, title and duration views, plus the adapter that created it.
 */
package com.lantelor.superyoutube.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class QuickPlaylistHolder {
    ImageView thumbnail;
    TextView title;
    TextView duration;
    final QuickPlaylistAdapter owner;

    QuickPlaylistHolder(QuickPlaylistAdapter owner) {
        this.owner = owner;
    }
}

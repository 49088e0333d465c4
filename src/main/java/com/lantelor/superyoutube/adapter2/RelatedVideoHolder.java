/*
 * Caches one row's thumbnail, duration and title views, plus the RelatedVideoAdapter that created
 * it.
 */
package com.lantelor.superyoutube.adapter2;

import android.widget.ImageView;
import android.widget.TextView;

class RelatedVideoHolder {
    ImageView thumbnail;
    TextView duration;
    TextView title;
    final RelatedVideoAdapter owner;

    RelatedVideoHolder(RelatedVideoAdapter owner) {
        this.owner = owner;
    }
}

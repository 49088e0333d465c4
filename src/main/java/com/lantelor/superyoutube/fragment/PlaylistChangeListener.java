/*
 * Callback interface for a change to one video item.
 */
package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.model.Video;

public interface PlaylistChangeListener {
    public void onItemChanged(Video item);

}

/*
 * On a long press in the playlist list, stores the video at the pressed position as the fragment's
 * selectedItem and opens the context menu. The fragment then applies the chosen entry to that
 * video.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.lantelor.superyoutube.model.Video;

class PlaylistLongClickListener implements AdapterView.OnItemLongClickListener {
	final LocalPlaylistManageFragment fragment;

	PlaylistLongClickListener(LocalPlaylistManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		//select
		if (fragment.currentPlaylist != null
				&& fragment.currentPlaylist.getVideos().size() > position) {
			// The size check covers positions past the end, e.g. position 3 in a 3-video playlist
			// clears the selection.
			fragment.selectedItem = (Video) fragment.currentPlaylist.getVideos().get(
					position);
		} else {
			fragment.selectedItem = null;
		}
		//show context menu
		fragment.listView.showContextMenu();
		// Returning true marks the long click as consumed.
		return true;
	}

}

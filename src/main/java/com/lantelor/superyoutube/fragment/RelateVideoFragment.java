/*
 * Lists videos related to whatever the player service is currently playing. createAdapter installs
 * a RelatedVideosTask for the last known video id. updateLoader swaps in a fresh task and reloads
 * the list whenever the service's current video id differs from that id. updateLoader runs from
 * loadData and from service broadcasts, so playerService must be set before it runs. The view's
 * top padding can be toggled to the status bar height, which is measured once the activity exists.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.adapter.RelatedVideosTask;
import com.lantelor.superyoutube.adapter2.BaseItemAdapter;
import com.lantelor.superyoutube.adapter2.RelatedVideoAdapter;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

public class RelateVideoFragment extends PagedFragment {

	/**
	 * Id of the video whose related list was last requested; null when the service had no current
	 * video.
	 */
	private String videoId;
	private RelatedVideosTask loader;
	private int topPadding;
	
	public RelateVideoFragment() {
		super(LayoutIds.relate_video_fragment);	
	}
	
	private void updateLoader() {
		Video video = playerService.getCurrentVideo();
		boolean needReload = true;
		// A null video always reloads, even if videoId was already null. For example, stored "abc"
		// and current "xyz" switches to "xyz" and reloads, while "xyz" a second time leaves the
		// list as it is.
		if (video == null) 
			videoId = null;
		else if (video.videoId.equals(videoId) == false) 
			videoId = video.videoId;
		else 
			needReload = false;
		// Without an adapter the new id is only remembered, and createAdapter builds its task from
		// the stored id.
		if (listAdapter != null && needReload) {
			listAdapter.setLoader(new RelatedVideosTask(videoId, playerService));
			listAdapter.reload();
		}
	}
		
	@Override
    protected void handleBroadcast(Context context, Intent intent) {
		// A "bind" broadcast counts only when its tag names this fragment. A "loading" broadcast
		// rechecks the video once the service is bound.
		String action = intent.getStringExtra("type");
		if ("bind".equals(action)) {
			String tag = intent.getStringExtra("bindTag");
			String currentTag = getFragmentName();
			if (currentTag.equals(tag)) 
				updateLoader();
		} else if ("loading".equals(action) && playerService != null) {
			updateLoader();
		}     
    }
		
	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter adapter = new RelatedVideoAdapter(activity);
		loader = new RelatedVideosTask(videoId,  playerService);
		adapter.setLoader(loader);
		return adapter;
	}

	/**
	 * Needs the fragment's view to exist, and needs onActivityCreated to have measured topPadding
	 * first.
	 */
	public void applyTopPadding(boolean enable) {
		View fragmentView = this.getView();
		if (enable) 
			fragmentView.setPadding(0, topPadding, 0, 0);
		else 
			fragmentView.setPadding(0, 0, 0, 0);
	}
	
	@Override
	protected void loadData() {
		// The cast relies on createAdapter returning a RelatedVideoAdapter; the activity becomes
		// the listener only if it implements PlaylistChangeListener.
		if (listAdapter != null && activity instanceof PlaylistChangeListener) 
			((RelatedVideoAdapter)listAdapter).setListener((PlaylistChangeListener)activity);
		updateLoader();
	}

	@Override
	protected String getFragmentName() {
		// Must equal the bindTag of a bind broadcast for handleBroadcast to react to it.
		return "RelateVideoFragment";
	}
	
	@Override
    public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		topPadding = UiUtils.getStatusBarHeight(activity);
	}
}

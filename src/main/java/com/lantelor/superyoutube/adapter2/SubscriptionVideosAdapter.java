/*
 * Shows the list that SubscriptionVideosTask fills. A click on a type-3 item passes its Video to
 * the service's playSavedVideo and opens the player activity. Positions at or past the item count
 * and other types are ignored. isAttached always answers true.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

/**
 * New videos of the subscriptions. Its rows come from the shared getFavoriteView.
 */
public class SubscriptionVideosAdapter extends BaseItemAdapter {

	public SubscriptionVideosAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getItemView(ListItem listItem, View view, ViewGroup parent) {
		return getFavoriteView(listItem, view);
	}

	@Override
	public void onItemClick(Activity activity, AdapterView adapterView,
			View view, int index) {
		if (index < items.size()) {
			ListItem listItem = (ListItem) items.get(index);
			// type 3 is a video item
			if (listItem.getType() == 3) {
				// The tasks build type-3 items from Video objects, so the cast holds for them.
				Video video = (Video) listItem.getData();
				// Its items play through playSavedVideo, not play.
				loader.getService().playSavedVideo(video);
				UiUtils.startPlayerActivity(context);
			}
		}
	}

	@Override
	protected boolean isAttached() {
		return true;
	}

	/**
	 * Nothing to do after a load.
	 */
	@Override
	protected void onItemsLoaded() {}
}

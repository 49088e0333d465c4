/*
 * Shows a compact list of videos with title, duration and small thumbnail, highlighting the row
 * whose video key matches selectedId. The layoutMode passed at construction picks the row layout
 * and whether a tap also opens the player. After items load, onItemsLoaded takes the service's
 * current video key as the selection. setSelectedId then refreshes the list so the highlight
 * moves.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.superyoutube.DimenIds;
import com.lantelor.superyoutube.DrawableIds;
import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.util.UiUtils;

public class QuickPlaylistAdapter extends BaseItemAdapter {
	/**
	 * Mode 4 also keeps onItemClick from opening the player screen.
	 */
	int layoutMode;
	private String selectedId;
	/**
	 * Read once from a dimension resource in pixels and applied on all four sides of the
	 * highlighted row.
	 */
	private int paddingPx;
	
	public QuickPlaylistAdapter(Context context, int layoutMode) {
		super(context);
		this.layoutMode = layoutMode;
		paddingPx = context.getResources().getDimensionPixelSize(DimenIds.quick_play_item_padding);
	}

	@Override
	public View getItemView(ListItem listItem, View convertView, ViewGroup parent) {
		Video video = (Video) listItem.getData();

		if (convertView == null) {
			// mode 4 shows the list in a popup
			int layoutId = layoutMode == 4 ? LayoutIds.quick_playlist_popup_item : LayoutIds.quick_playlist_item;
			convertView = inflater.inflate(layoutId, null);

			QuickPlaylistHolder holder = new QuickPlaylistHolder(this);
			holder.thumbnail = (ImageView) convertView.findViewById(ViewIds.thumbnail);
			holder.title = (TextView) convertView.findViewById(ViewIds.title);
			holder.duration = (TextView) convertView.findViewById(ViewIds.duration);
			convertView.setTag(holder);
		}

		QuickPlaylistHolder holder = (QuickPlaylistHolder) convertView.getTag();
		holder.title.setText(video.title);
		holder.duration.setText(video.getDurationText());

		// getKey() is the receiver here, so a null selectedId simply matches no row.
		if (video.getKey().equals(selectedId)) {
			convertView.setBackgroundResource(DrawableIds.s_btn_focused_2);
			convertView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
		}else{
			// Clearing the background is needed because a recycled row may still carry the
			// highlight from an earlier position.
			convertView.setBackgroundDrawable(null);
		}
		
		Thumbnail thumbnail = video.getThumbnail(Thumbnail.QUALITY_DEFAULT);
		if (thumbnail != null) {
			loadThumbnail(holder.thumbnail, thumbnail.url, null);
		}
		return convertView;
	}

	@Override
	public void onItemClick(Activity activity, AdapterView adapterView,
			View view, int index) {
		if (index < items.size()) {
			ListItem listItem = (ListItem) items.get(index);
			// type 3 is a video item
			if (listItem.getType() == 3) {
				Video video = (Video) listItem.getData();
				loader.getService().play(video, true);
				if (layoutMode != 4) {
					UiUtils.startPlayerActivity(context);
				}
			}
		}
	}

	@Override
	protected boolean isAttached() {
		// Empties the current items each time it is asked, before reporting true.
		items.clear();
		return true;
	}

	@Override
	protected void onItemsLoaded() {
		// If the service has no current video, the previous selection is kept.
		Video item = loader.getService().getCurrentVideo();
		if (item != null) {
			setSelectedId(item.getKey());
		}
	}

	@Override
	public void setSelectedId(String selectedVideoId) {
		this.selectedId = selectedVideoId;
		notifyDataSetChanged();
	}
}

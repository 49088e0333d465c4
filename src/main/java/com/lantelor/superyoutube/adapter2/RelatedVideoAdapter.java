/*
 * Shows videos as compact rows of thumbnail, title and duration. When a video row is tapped, it
 * starts the video through the service and tells an optional PlaylistChangeListener instead of
 * opening the player screen. Row child views are cached in a RelatedVideoHolder kept as the view's
 * tag, so only newly inflated rows pay for the lookups.
 */
package com.lantelor.superyoutube.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Thumbnail;
import com.lantelor.superyoutube.model.Video;
import com.lantelor.superyoutube.fragment.PlaylistChangeListener;

public class RelatedVideoAdapter extends BaseItemAdapter {
	/**
	 * Optional; it is set through setListener and may stay null, which onItemClick checks for.
	 */
	private PlaylistChangeListener listener;
	
	public RelatedVideoAdapter(Context context) {
		super(context);
	}

	@Override
	public View getItemView(ListItem listItem, View view, ViewGroup parent) {
		View convertView = view;
		Video video = (Video) listItem.getData();

		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.relate_video_item, null);
			RelatedVideoHolder holder = new RelatedVideoHolder(this);

			holder.thumbnail = (ImageView) convertView.findViewById(ViewIds.thumbnail);
			holder.duration = (TextView) convertView.findViewById(ViewIds.duration);
			holder.title = (TextView) convertView.findViewById(ViewIds.title);
			convertView.setTag(holder);
		}

		RelatedVideoHolder holder = (RelatedVideoHolder) convertView.getTag();
		holder.title.setText(video.title);
		holder.duration.setText(video.getDurationText());

		// Uses the default-quality thumbnail rather than a choice based on screen density.
		Thumbnail thumbnail = video.getThumbnail(Thumbnail.QUALITY_DEFAULT);
		if (thumbnail != null) {
			loadThumbnail(holder.thumbnail, thumbnail.url, null);
		}
		return convertView;
	}

	/**
	 * Always reports true and leaves items as they are.
	 */
	@Override
	protected boolean isAttached() {
		return true;
	}

	@Override
	public void onItemClick(Activity activity, AdapterView adapterView,
			View view, int position) {
		if (position < items.size()) {
			ListItem listItem = (ListItem) items.get(position);
			// type 3 is a video item
			if (listItem.getType() == 3) {
				Video video = (Video) listItem.getData();
				loader.getService().play(video, true);
				// The listener is told after play has been requested and receives the tapped
				// video.
				if(listener != null){
					listener.onItemChanged(video);
				}
			}
		}
	}

	public void setListener(PlaylistChangeListener listener) {
		this.listener = listener;
	}
}

/*
 * Backs a spinner that shows Playlist objects as rows of a kind icon and a title. setItems
 * replaces the whole list and notifies observers. getView reuses or inflates a row, sets the icon
 * drawable's level from the playlist's kind and fills in the title. Item ids are simply positions.
 */
package com.lantelor.superyoutube.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;
import com.lantelor.superyoutube.model.Playlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter that lists Playlist playlists, each with a kind icon and a title.
 */
public class PlaylistSpinnerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Owned by the adapter: setItems copies the caller's entries into it rather than keeping the
	 * caller's list.
	 */
	private List items = new ArrayList();

	public PlaylistSpinnerAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	
	public void setItems(List list) {
		items.clear();
		items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.playlist_spinner_item, null);
		}

		TextView nameView = (TextView) convertView.findViewById(ViewIds.name);
		ImageView thumbnail = (ImageView) convertView.findViewById(ViewIds.thumbnail);
		// A kind that matches none of the branches below leaves this drawable's level as it was.
		Drawable d = thumbnail.getDrawable();

		Playlist playlist = (Playlist) items.get(position);

		// the icon's level picks the image for the playlist kind
		if (playlist.kind == Playlist.KIND_LOCAL) {
			// Each numeric kind maps to the level one above its number, so kind 2 gives level 3
			// and kind 4 gives level 5. KIND_LOCAL gives level 1.
			d.setLevel(1);
		} else if (playlist.kind == 1) {
			d.setLevel(2);
		} else if (playlist.kind == 2) {
			d.setLevel(3);
		} else if (playlist.kind == 3) {
			d.setLevel(4);
		} else if (playlist.kind == 4) {
			d.setLevel(5);
		}

		nameView.setText(playlist.title);

		return convertView;
	}
}

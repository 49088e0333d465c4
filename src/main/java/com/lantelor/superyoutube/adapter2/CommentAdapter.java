/*
 * Shows comments as rows of user name, comment text and avatar, and tapping a row does nothing.
 * getItemView reuses a passed-in view when there is one. Unlike the holder-based adapters, it
 * looks up its three child views again on every call.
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
import com.lantelor.superyoutube.model.Comment;

public class CommentAdapter extends BaseItemAdapter {

	public CommentAdapter(Context context) {
		super(context);
	}

	@Override
	public View getItemView(ListItem listItem, View view, ViewGroup parent) {
		View convertView = view;
		Comment info = (Comment) listItem.getData();

		if (convertView == null) {
			convertView = inflater.inflate(
					LayoutIds.video_comment_item, null);
		}

		TextView userName = (TextView) convertView
				.findViewById(ViewIds.userText);
		userName.setText(info.name);

		TextView details = (TextView) convertView
				.findViewById(ViewIds.comment_detail);
		details.setText(info.description);

		final ImageView avatar = (ImageView) convertView
				.findViewById(ViewIds.avatar);
		// The avatar falls back to defaultImage.
		loadThumbnail(avatar, info.getProfileUrl(), defaultImage);

		return convertView;
	}

	/**
	 * Left empty, so tapping a comment row has no effect.
	 */
	@Override
	public void onItemClick(Activity activity, AdapterView adapterView,
			View view, int index) {
	}
}

/*
 * Shows a single button that opens the player screen. Once the activity exists, a
 * PlayerButtonClickListener is attached to the button, and it reaches this fragment's activity to
 * start the player.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lantelor.superyoutube.LayoutIds;
import com.lantelor.superyoutube.ViewIds;

public class SimpleQuickPlayerFragment extends BaseFragment {
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(LayoutIds.simple_quick_player_fragment, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		Button button = (Button) getView().findViewById(
				ViewIds.player_btn);
		button.setOnClickListener(new PlayerButtonClickListener(this));
	}

	/**
	 * The body is empty, so no broadcast has any effect.
	 */
	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		
	}
}

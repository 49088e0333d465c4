/*
 * Click handler that advances the service's repeat mode and sets the repeat button's drawable
 * level to the mode it returns.
 */
package com.lantelor.superyoutube.fragment;

import android.view.View;

class RepeatClickListener implements View.OnClickListener {

    final QuickPlaylistFragment owner;

    RepeatClickListener(QuickPlaylistFragment owner) {
      this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int level = owner.playerService.cycleRepeatMode();
        owner.repeatButton.getDrawable().setLevel(level);
    }
}

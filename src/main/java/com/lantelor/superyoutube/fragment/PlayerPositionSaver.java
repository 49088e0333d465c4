/*
 * Writes the owner's relative popup position and pixel size to AppSettings; scheduleSave posts it
 * with a delay, so a burst of updates is saved once.
 */
package com.lantelor.superyoutube.fragment;

import com.lantelor.superyoutube.adapter2.AppSettings;

class PlayerPositionSaver implements Runnable {

    final BasePlayerFragment owner;

    PlayerPositionSaver(BasePlayerFragment owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
        AppSettings.getInstance(owner.activity).setPopup(
                owner.relativeX,
                owner.relativeY, owner.width, owner.height);
    }

}

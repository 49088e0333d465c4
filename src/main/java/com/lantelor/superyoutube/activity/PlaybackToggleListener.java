package com.lantelor.superyoutube.activity;

/**
 * Receives the show or hide flag that the player screen passes on to its side fragments.
 */
public interface PlaybackToggleListener {
	void onToggle(boolean show);
}

/*
 * A one-method callback: implementers get true or false each time the fullscreen state is
 * reported.
 */
package com.lantelor.superyoutube.activity;

/**
 * Receives whether the player is fullscreen, which the player screen passes on to its side fragments.
 */
public interface FullscreenChangeListener {
	void onFullscreenChanged(boolean fullscreen);
}

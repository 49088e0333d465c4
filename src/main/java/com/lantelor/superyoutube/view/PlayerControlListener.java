package com.lantelor.superyoutube.view;

/**
 * Calls from the player view to the playback controller.
 */
public interface PlayerControlListener {
	public void onDrag(float dx, float dy);

	public void onPinchScale(float scaleX, float scaleY);

	public void onPlaylistToggle();

	public void onMaximizeToggle();

	public void setSystemUiVisible(boolean visible);

	public void onPopup();

	public void onClose();
	
	public void onMinimize();
}

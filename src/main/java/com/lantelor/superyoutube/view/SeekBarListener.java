/*
 * Links the seek bar to playback. A touch start records the duration and bar max, drags show the
 * time that the bar position maps to, and releasing seeks the service to that time. The owner's
 * seekBarDragging flag is true for the whole drag.
 */
package com.lantelor.superyoutube.view;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final SuperPlayerView owner;

	/**
	 * Duration taken at touch start, so every step of one drag maps with the same value; 0 means
	 * no service was connected.
	 */
	private long startDuration;

	private int maxProgress;

	SeekBarListener(SuperPlayerView owner) {
		this.owner = owner;
		this.startDuration = 0;
		this.maxProgress = 0;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			if (startDuration > 0 && maxProgress > 0) {
				// Progress 500 of max 1000 on a 200000 duration gives 100000.
				long postion = (long) ((double) progress / (double) maxProgress * (double) startDuration);
				owner.showTimeOsd(postion, startDuration);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// seekBarDragging stops ProgressTickRunnable from moving the bar during the drag.
		owner.seekBarDragging = true;
		if (owner.service != null) {
			startDuration = owner.service.getDuration();
		} else {
			startDuration = 0;
		}
		maxProgress = seekBar.getMax();
		owner.showControls(true, true);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (owner.service != null) {
			int progress = seekBar.getProgress();
			// No seek is made when the duration at touch start was 0 or less, though the controls
			// still update.
			if (startDuration > 0) {
				// The mapping uses the bar's max at release, not the one saved at touch start.
				long position = (long) ((double) progress
						/ (double) seekBar.getMax() * (double) startDuration);

				owner.service.seekTo(position);
			}
			owner.showControls(true, false);
		}
		// The drag is over, connected or not, so the bar follows playback again.
		owner.seekBarDragging = false;
	}

};

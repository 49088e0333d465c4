/*
 * Updates the position text, the seek bar progress and the buffered secondary progress from the
 * service, then posts itself again after 500 ms.
 */
package com.lantelor.superyoutube.view;

import com.lantelor.superyoutube.util.UiUtils;

class ProgressTickRunnable implements Runnable {
	final SuperPlayerView owner;

	ProgressTickRunnable(SuperPlayerView owner) {
		this.owner = owner;
	}

	public void run() {
		// Skipped while dragging so the bar is not moved under the finger.
		if (owner.service != null && !owner.seekBarDragging) {
			long duration = owner.service.getDuration();

			long position = owner.service.getPosition();
			owner.positionText.setText(UiUtils.formatDuration(position));
			int progress = 0;
			// With position 30000, duration 120000 and a bar max of 1000, progress is 250; a
			// duration of 0 or less leaves it 0.
			if (duration > 0) {
				progress = (int) ((double) position / (double) duration * owner.videoProgress
						.getMax());
			}
			owner.videoProgress.setProgress(progress);

			int percent = owner.service.getBufferProgress();

			// A buffer percent of 40 on a max of 1000 gives 400.
			owner.videoProgress
					.setSecondaryProgress((int) ((float) percent / 100 * owner.videoProgress
							.getMax()));

		}

		// Reposted even without a service or during a drag, so ticking goes on until the handler
		// drops it.
		owner.handler.postDelayed(owner.progressTicker, 500);
	}
}

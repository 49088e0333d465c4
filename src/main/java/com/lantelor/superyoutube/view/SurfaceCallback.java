/*
 * Tracks the player surface under the owner's lock. A new surface goes straight to the service
 * when there is one; otherwise attachPending records that it was not handed over. Destroying
 * clears the surface from the service and drops the holder.
 */
package com.lantelor.superyoutube.view;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
	final SuperPlayerView owner;

	SurfaceCallback(SuperPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		// The lock keeps surfaceHolder, surfaceAvailable and attachPending consistent with any
		// other code that holds it.
		synchronized (owner.lock) {
			owner.surfaceHolder = holder;
			owner.surfaceAvailable = true;

			if (owner.service != null) {
				owner.service.setSurface(owner.surfaceHolder);
				owner.attachPending = false;
			} else {
				owner.attachPending = true;
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		synchronized (owner.lock) {
			// The holder is stored first so clearSurface gets the surface being destroyed; the
			// field is then set to null.
			owner.surfaceHolder = holder;
			owner.surfaceAvailable = false;
			owner.attachPending = false;
			if (owner.service != null) {
				owner.service.clearSurface(owner.surfaceHolder);
			}
			owner.surfaceHolder = null;
		}
	}
};

package com.lantelor.superyoutube.view;

/**
 * A single callback; each implementer decides what refresh() reloads.
 */
public interface DetachCallback {

	public void refresh();
	
}

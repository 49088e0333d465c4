/*
 * Single-method interface whose implementers supply the action to run on detachment.
 */
package com.lantelor.superyoutube.view;

/**
 * Run by MoreButton when it is detached from its window.
 */
public interface DetachCallback {

	public void onDetached();
	
}

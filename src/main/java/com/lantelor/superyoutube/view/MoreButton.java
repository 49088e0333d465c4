/*
 * An ImageButton that keeps its own set of attach-state listeners for the ActionBarSherlock
 * support interface and calls them when the view is attached to or detached from a window. On
 * detach it then calls an optional DetachCallback, after every listener has run.
 */
package com.lantelor.superyoutube.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.actionbarsherlock.internal.view.View_HasStateListenerSupport;
import com.actionbarsherlock.internal.view.View_OnAttachStateChangeListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoreButton extends ImageButton implements View_HasStateListenerSupport {
	/**
	 * Because this is a hash set, adding the same listener twice keeps one entry and a single
	 * remove drops it; the order in which listeners are called is unspecified.
	 */
	private final Set<View_OnAttachStateChangeListener> attachListeners;
	/**
	 * Optional; while it is null, detaching notifies only the listeners.
	 */
	private DetachCallback detachCallback;
	
	public MoreButton(Context context) {
		super(context);
		attachListeners = Collections.synchronizedSet(new HashSet<View_OnAttachStateChangeListener>());
	}
	
	public MoreButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		attachListeners = Collections.synchronizedSet(new HashSet<View_OnAttachStateChangeListener>());
	}
	
	public MoreButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		attachListeners = Collections.synchronizedSet(new HashSet<View_OnAttachStateChangeListener>());
	}

	public void setDetachCallback(DetachCallback callback) {
		this.detachCallback = callback;
	}
	
	@Override
	public void removeOnAttachStateChangeListener(View_OnAttachStateChangeListener listener) {
		this.attachListeners.remove(listener);
	}
	
	@Override
	public void addOnAttachStateChangeListener(View_OnAttachStateChangeListener listener) {
		this.attachListeners.add(listener);
	}
	
	@Override
	protected void onAttachedToWindow() {
		// The base class handles attachment first, and only then is each registered listener told.
		super.onAttachedToWindow();
		
		for (View_OnAttachStateChangeListener listener : attachListeners)
			listener.onViewAttachedToWindow(this);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		for (View_OnAttachStateChangeListener listener : attachListeners)
			listener.onViewDetachedFromWindow(this);
		
		// This runs after the listeners and is skipped when no callback has been set.
		if (detachCallback != null)
			this.detachCallback.onDetached();
	}
}

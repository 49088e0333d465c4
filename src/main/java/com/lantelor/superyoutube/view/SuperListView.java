/*
 * A ListView that swallows IndexOutOfBoundsException while drawing its children, so such an error
 * ends that draw pass early instead of propagating.
 */
package com.lantelor.superyoutube.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ListView;

public class SuperListView extends ListView {

	public SuperListView(Context context) {
		super(context);
	}
	
	public SuperListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SuperListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {
			// Any other exception type still propagates.
			super.dispatchDraw(canvas);
		} catch (IndexOutOfBoundsException ex) {
			// index errors while drawing are ignored
		}
	}
}

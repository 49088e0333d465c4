/*
 * Runnable that opens the soft keyboard for the view last passed to setFocusedView. setFocusedView
 * must be called before run, or run does nothing.
 */
package com.lantelor.superyoutube.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardShowRunnable implements Runnable {
	final BaseFragment fragment;
	private View focusedView;

	KeyboardShowRunnable(BaseFragment paramBaseFragment) {
		this.fragment = paramBaseFragment;
	}

	public void setFocusedView(View paramView) {
		this.focusedView = paramView;
	}

	public void run() {
		InputMethodManager inputMgr = (InputMethodManager) fragment.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// A missing input method service or no focused view makes run return without acting.
		if ((inputMgr == null) || (focusedView == null))
			;
		else
			inputMgr.showSoftInput(this.focusedView, 0);
	}
}

// Stand-in for the SlidingMenu library (a left menu and a right "secondary" menu beside an
// activity's content): only the members this app calls, under the short names it calls them by.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the content, the left menu and the right menu. A shown menu is VISIBLE, as wide as this
 * view minus the behind offset, at its own side, and the content moves aside by the menu's width;
 * a hidden menu is GONE. Nothing slides, fades or casts a shadow, and there is no swiping.
 */
public class SlidingMenu extends FrameLayout {

	private View content;
	private View menu;
	private View secondaryMenu;
	/** The menu on screen, or null while the content is shown. */
	private View shown;
	private int behindOffset;
	private n openListener;
	private n secondaryOpenListener;
	private m closeListener;

	public SlidingMenu(Context context) {
		super(context);
	}

	/** The activity's content (used by SlidingFragmentActivity). */
	public void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The left menu (used by SlidingFragmentActivity). */
	public void setMenu(View view) {
		menu = replaceMenu(menu, view, Gravity.LEFT);
	}

	/** setSecondaryMenu(layout): the right menu. */
	public void c(int layoutRes) {
		secondaryMenu = replaceMenu(secondaryMenu,
				LayoutInflater.from(getContext()).inflate(layoutRes, this, false), Gravity.RIGHT);
	}

	private View replaceMenu(View old, View view, int gravity) {
		if (old != null) {
			removeView(old);
		}
		view.setVisibility(GONE);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
		applyOffset(view);
		return view;
	}

	/** The menu leaves the behind offset of this view's width free for the content. */
	private void applyOffset(View view) {
		LayoutParams lp = (LayoutParams) view.getLayoutParams();
		if (lp.gravity == Gravity.LEFT) {
			lp.rightMargin = behindOffset;
		} else {
			lp.leftMargin = behindOffset;
		}
		view.setLayoutParams(lp);
	}

	/** setBehindOffsetRes(dimen): how much of the content stays in view beside a shown menu. */
	public void g(int dimenRes) {
		behindOffset = getResources().getDimensionPixelSize(dimenRes);
		if (menu != null) {
			applyOffset(menu);
		}
		if (secondaryMenu != null) {
			applyOffset(secondaryMenu);
		}
	}

	/** setTouchModeAbove(mode): nothing to do, the stand-in is not swiped. */
	public void h(int touchMode) {
	}

	/** setMode(mode): nothing to do, both menus are always available. */
	public void d(int mode) {
	}

	/** setShadowWidthRes(dimen): nothing to do, the stand-in draws no shadow. */
	public void l(int dimenRes) {
	}

	/** setShadowDrawable(drawable): nothing to do, the stand-in draws no shadow. */
	public void j(int drawableRes) {
	}

	/** setSecondaryShadowDrawable(drawable): nothing to do, the stand-in draws no shadow. */
	public void k(int drawableRes) {
	}

	/** setFadeEnabled(enabled): nothing to do, the stand-in does not fade. */
	public void e(boolean enabled) {
	}

	/** setFadeDegree(degree): nothing to do, the stand-in does not fade. */
	public void b(float degree) {
	}

	/** setOnOpenListener: told when the left menu opens. */
	public void a(n listener) {
		openListener = listener;
	}

	/** setSecondaryOnOpenListener: told when the right menu opens. */
	public void b(n listener) {
		secondaryOpenListener = listener;
	}

	/** setOnCloseListener: told when the content is shown again. */
	public void a(m listener) {
		closeListener = listener;
	}

	/** showSecondaryMenu(animate). */
	public void b(boolean animate) {
		// The animate flag is ignored: the menu appears at once, where the library slides it in
		// when animate is true.
		show(secondaryMenu);
	}

	/** showContent(animate). */
	public void c(boolean animate) {
		show(null);
	}

	/** showContent(). */
	public void d() {
		show(null);
	}

	/** toggle(animate): the content when a menu is shown, else the left menu. */
	public void toggle(boolean animate) {
		show(shown != null ? null : menu);
	}

	/** Shows the given menu, or the content for null, and tells the listener of the change. */
	private void show(View target) {
		if (target == shown) {
			return;
		}
		if (shown != null) {
			shown.setVisibility(GONE);
		}
		shown = target;
		if (target != null) {
			target.setVisibility(VISIBLE);
		}
		if (target == null) {
			if (closeListener != null) {
				closeListener.a();
			}
		} else if (target == menu) {
			if (openListener != null) {
				openListener.a();
			}
		} else if (secondaryOpenListener != null) {
			secondaryOpenListener.a();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The content moves aside by the shown menu's width, so the two sit side by side.
		if (content != null) {
			content.setTranslationX(shown == null ? 0 : shown == menu ? shown.getWidth() : -shown.getWidth());
		}
	}
}

/*
 * Holds integer IDs for five animation resources that code hands to Android's resource and
 * transition APIs.
 */
package com.google.android.vending.licensing;

public final class R$anim {
	public static int activity_fadein = 0x7f040000;
	public static int activity_fadeout = 0x7f040001;
	public static int activity_scroll_from_right = 0x7f040002;
	public static int activity_scroll_to_right = 0x7f040003;
	public static int fadein = 0x7f040004;
}

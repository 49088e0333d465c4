/*
 * Maps color resource names to IDs. The ints are lookup keys, not ARGB colors, and must go through
 * Resources.getColor or a color-state-list lookup to yield a value that can be painted.
 */
package com.google.android.vending.licensing;

public final class R$color {
	/**
	 * Type byte 0x08 marks colors. Indices run without gaps from 0 here to 0x2f at the end, 48 IDs
	 * in all.
	 */
	public static int abs__background_holo_dark = 0x7f080000;
	public static int abs__background_holo_light = 0x7f080001;
	public static int abs__bright_foreground_holo_dark = 0x7f080002;
	public static int abs__bright_foreground_holo_light = 0x7f080003;
	public static int abs__bright_foreground_disabled_holo_dark = 0x7f080004;
	public static int abs__bright_foreground_disabled_holo_light = 0x7f080005;
	public static int theme_color_dark = 0x7f080006;
	public static int video_title_overflow_white = 0x7f080007;
	public static int video_above_text_white = 0x7f080008;
	public static int video_above_text_black = 0x7f080009;
	public static int video_below_text_white = 0x7f08000a;
	public static int video_below_text_black = 0x7f08000b;
	public static int video_title_quick_white = 0x7f08000c;
	public static int video_title_quick_black = 0x7f08000d;
	public static int subscriber_white = 0x7f08000e;
	public static int subscriber_black = 0x7f08000f;
	public static int description_white = 0x7f080010;
	public static int description_black = 0x7f080011;
	public static int detail_title_white = 0x7f080012;
	public static int detail_title_black = 0x7f080013;
	public static int title_white = 0x7f080014;
	public static int title_black = 0x7f080015;
	/**
	 * Passing one of these IDs straight to a setter that expects a color, such as
	 * setTextColor(int), paints the ID's own bits as ARGB. 0x7f080016 read that way has alpha
	 * 0x7f, roughly half transparent, rather than the resource's color.
	 */
	public static int black_dark = 0x7f080016;
	public static int black_lite = 0x7f080017;
	public static int black_dropdown_player = 0x7f080018;
	public static int back_lite = 0x7f080019;
	/**
	 * The ID for transparent is 0x7f08001a, a nonzero key; only the resolved color carries the
	 * transparency.
	 */
	public static int transparent = 0x7f08001a;
	public static int nav_text = 0x7f08001b;
	public static int nav_label = 0x7f08001c;
	public static int white_label = 0x7f08001d;
	public static int q_title = 0x7f08001e;
	public static int translucent_background = 0x7f08001f;
	public static int thumbnail_background_color = 0x7f080020;
	public static int thumbnail_background_border_color = 0x7f080021;
	public static int thumbnail_background_solid_color = 0x7f080022;
	public static int color_hint = 0x7f080023;
	public static int video_progress_normal = 0x7f080024;
	public static int video_progress_second = 0x7f080025;
	public static int shadow_color = 0x7f080026;
	public static int shadow_bg = 0x7f080027;
	public static int search_edit = 0x7f080028;
	public static int video_title_bg = 0x7f080029;
	public static int subscribed = 0x7f08002a;
	public static int subscribe = 0x7f08002b;
	/**
	 * These four abs__ entries take indices 0x2c to 0x2f, while the other abs__ colors hold 0 to
	 * 5, so the IDs are ordered by index and not grouped by name.
	 */
	public static int abs__primary_text_disable_only_holo_dark = 0x7f08002c;
	public static int abs__primary_text_disable_only_holo_light = 0x7f08002d;
	public static int abs__primary_text_holo_dark = 0x7f08002e;
	public static int abs__primary_text_holo_light = 0x7f08002f;
}

/*
 * Maps dimension resource names to IDs. Resources.getDimension returns the value in pixels as a
 * float for the current screen density, and getDimensionPixelSize rounds it to an int.
 */
package com.google.android.vending.licensing;

public final class R$dimen {
	/**
	 * Type byte 0x09 marks dimensions, and entries run from 0 here to 0x20, 33 IDs in declaration
	 * order.
	 */
	public static int abs__config_prefDialogWidth = 0x7f090000;
	public static int abs__action_bar_default_height = 0x7f090001;
	public static int abs__action_bar_icon_vertical_padding = 0x7f090002;
	public static int abs__action_bar_title_text_size = 0x7f090003;
	public static int abs__action_bar_subtitle_text_size = 0x7f090004;
	public static int abs__action_bar_subtitle_top_margin = 0x7f090005;
	public static int abs__action_bar_subtitle_bottom_margin = 0x7f090006;
	public static int abs__action_button_min_width = 0x7f090007;
	public static int abs__dropdownitem_text_padding_left = 0x7f090008;
	public static int abs__dropdownitem_text_padding_right = 0x7f090009;
	public static int abs__dropdownitem_icon_width = 0x7f09000a;
	public static int abs__search_view_text_min_width = 0x7f09000b;
	public static int abs__search_view_preferred_width = 0x7f09000c;
	public static int abs__dialog_min_width_major = 0x7f09000d;
	public static int abs__dialog_min_width_minor = 0x7f09000e;
	/**
	 * slidingmenu_offset is entry 0x0f, which is 15, and is the first entry after the abs__ block
	 * that fills 0 to 14.
	 */
	public static int slidingmenu_offset = 0x7f09000f;
	public static int list_padding = 0x7f090010;
	public static int shadow_width = 0x7f090011;
	public static int video_grid_vertical_spacing = 0x7f090012;
	public static int small_font_size = 0x7f090013;
	public static int quick_player_height = 0x7f090014;
	public static int thumbnail_background_border_width = 0x7f090015;
	public static int quick_play_item_padding = 0x7f090016;
	public static int popup_playlist_width = 0x7f090017;
	public static int popup_min_width = 0x7f090018;
	public static int popup_min_height = 0x7f090019;
	public static int popup_default_width = 0x7f09001a;
	public static int popup_default_height = 0x7f09001b;
	/**
	 * The three player_height fields sit at consecutive indices 0x1c, 0x1d and 0x1e. Each is a
	 * separate resource, so which one applies depends on which ID the calling code passes.
	 */
	public static int player_height = 0x7f09001c;
	public static int player_height_port = 0x7f09001d;
	public static int player_height_land = 0x7f09001e;
	public static int video_detail_padding = 0x7f09001f;
	/**
	 * big_view_item_height is 0x7f090020, index 0x20 or 32, the highest here.
	 */
	public static int big_view_item_height = 0x7f090020;
}

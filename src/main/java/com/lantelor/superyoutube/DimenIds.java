/*
 * Maps dimension names to integer resource ids through public static fields. The fields are not
 * final, so an assignment anywhere changes the id that every later reader sees. The ids form one
 * contiguous block from 2131296256 to 2131296288, with each value used exactly once across the 33
 * fields.
 */
package com.lantelor.superyoutube;

public final class DimenIds {
	/**
	 * The abs__ fields hold the low part of the block, 2131296256 through 2131296270. Because the
	 * fields are sorted by name, their ids are not in ascending order, for example default_height
	 * is 2131296257 while prefDialogWidth is 2131296256.
	 */
	public static int abs__action_bar_default_height = 2131296257;
	public static int abs__action_bar_icon_vertical_padding = 2131296258;
	public static int abs__action_bar_subtitle_bottom_margin = 2131296262;
	public static int abs__action_bar_subtitle_text_size = 2131296260;
	public static int abs__action_bar_subtitle_top_margin = 2131296261;
	public static int abs__action_bar_title_text_size = 2131296259;
	public static int abs__action_button_min_width = 2131296263;
	public static int abs__config_prefDialogWidth = 2131296256;
	public static int abs__dialog_min_width_major = 2131296269;
	public static int abs__dialog_min_width_minor = 2131296270;
	public static int abs__dropdownitem_icon_width = 2131296266;
	public static int abs__dropdownitem_text_padding_left = 2131296264;
	public static int abs__dropdownitem_text_padding_right = 2131296265;
	public static int abs__search_view_preferred_width = 2131296268;
	public static int abs__search_view_text_min_width = 2131296267;
	/**
	 * The remaining dimensions hold 2131296271 through 2131296288. The three player_height fields
	 * take the consecutive ids 2131296284 to 2131296286.
	 */
	public static int big_view_item_height = 2131296288;
	public static int list_padding = 2131296272;
	public static int player_height = 2131296284;
	public static int player_height_land = 2131296286;
	public static int player_height_port = 2131296285;
	public static int popup_default_height = 2131296283;
	public static int popup_default_width = 2131296282;
	public static int popup_min_height = 2131296281;
	public static int popup_min_width = 2131296280;
	public static int popup_playlist_width = 2131296279;
	public static int quick_play_item_padding = 2131296278;
	public static int quick_player_height = 2131296276;
	public static int shadow_width = 2131296273;
	public static int slidingmenu_offset = 2131296271;
	public static int small_font_size = 2131296275;
	public static int thumbnail_background_border_width = 2131296277;
	public static int video_detail_padding = 2131296287;
	public static int video_grid_vertical_spacing = 2131296274;
}

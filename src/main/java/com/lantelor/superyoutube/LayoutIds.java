/*
 * Holds 87 named int values as public static fields and nothing else: no methods and no
 * per-instance state. The values start at 0x7f030000 and rise by exactly one per field in
 * declaration order, ending at 0x7f030056. Every value is therefore distinct within the class. All
 * of them share the upper half 0x7f03, which none of the other id classes (0x7f06, 0x7f0b, 0x7f0e)
 * uses. Callers read the fields directly by name and get back a plain int.
 */
package com.lantelor.superyoutube;

/**
 * The class is final, so it cannot be subclassed. Its fields are static but not final, so none of
 * them is a compile-time constant. javac does not inline them, and they cannot be used as switch
 * case labels. Any assignment made from elsewhere changes the value that every later read sees.
 */
public final class LayoutIds {
	/**
	 * The abs__ fields come first and take the lowest values, 0x7f030000 through 0x7f030014 (21
	 * fields). From ad_view at 0x7f030015 onward, the remaining names follow in alphabetical
	 * order.
	 */
	public static int abs__action_bar_home = 0x7f030000;

	public static int abs__action_bar_tab = 0x7f030001;

	public static int abs__action_bar_tab_bar_view = 0x7f030002;

	public static int abs__action_bar_title_item = 0x7f030003;

	public static int abs__action_menu_item_layout = 0x7f030004;

	public static int abs__action_menu_layout = 0x7f030005;

	public static int abs__action_mode_bar = 0x7f030006;

	public static int abs__action_mode_close_item = 0x7f030007;

	public static int abs__activity_chooser_view = 0x7f030008;

	public static int abs__activity_chooser_view_list_item = 0x7f030009;

	public static int abs__list_menu_item_checkbox = 0x7f03000a;

	public static int abs__list_menu_item_icon = 0x7f03000b;

	public static int abs__list_menu_item_radio = 0x7f03000c;

	public static int abs__popup_menu_item_layout = 0x7f03000d;

	public static int abs__screen_action_bar = 0x7f03000e;

	public static int abs__screen_action_bar_overlay = 0x7f03000f;

	public static int abs__screen_simple = 0x7f030010;

	public static int abs__screen_simple_overlay_action_mode = 0x7f030011;

	public static int abs__search_dropdown_item_icons_2line = 0x7f030012;

	public static int abs__search_view = 0x7f030013;

	public static int abs__simple_dropdown_hint = 0x7f030014;

	/**
	 * This ad_view is 0x7f030015, but ViewIds.ad_view is 0x7f060045. The same name in two classes
	 * carries different numbers, so always qualify it with the class.
	 */
	public static int ad_view = 0x7f030015;

	public static int big_player_fragment = 0x7f030016;

	/**
	 * big_video_item here is 0x7f030017, while ViewIds.big_video_item is 0x7f060048.
	 */
	public static int big_video_item = 0x7f030017;

	public static int big_video_item_without_add = 0x7f030018;

	public static int category_fragment = 0x7f030019;

	public static int channel_box = 0x7f03001a;

	public static int channel_fragment = 0x7f03001b;

	public static int common_paged_fragment = 0x7f03001c;

	public static int empty_item = 0x7f03001d;

	public static int error_item = 0x7f03001e;

	public static int favorite_fragment = 0x7f03001f;

	public static int favorite_item = 0x7f030020;

	public static int feed_fragment = 0x7f030021;

	public static int filter_dropdown_item = 0x7f030022;

	public static int history_fragment = 0x7f030023;

	public static int list_item = 0x7f030024;

	public static int loading_item = 0x7f030025;

	public static int local_playlist_detail_manage_item = 0x7f030026;

	public static int local_playlist_manage_fragment = 0x7f030027;

	public static int main_activity = 0x7f030028;

	public static int nav_cate_item = 0x7f030029;

	public static int nav_fragment = 0x7f03002a;

	public static int nav_header_item = 0x7f03002b;

	public static int nav_side = 0x7f03002c;

	public static int player_dropdown_item = 0x7f03002d;

	public static int playlist_spinner_item = 0x7f03002e;

	public static int pop_player_fragment = 0x7f03002f;

	public static int popup_view = 0x7f030030;

	public static int popup_view2 = 0x7f030031;

	public static int quick_player_fragment = 0x7f030032;

	public static int quick_playlist_fragment = 0x7f030033;

	public static int quick_playlist_item = 0x7f030034;

	public static int quick_playlist_popup_item = 0x7f030035;

	public static int quick_side = 0x7f030036;

	public static int relate_side = 0x7f030037;

	public static int relate_video_fragment = 0x7f030038;

	public static int relate_video_item = 0x7f030039;

	public static int search_box = 0x7f03003a;

	public static int search_fragment = 0x7f03003b;

	public static int search_item_channel = 0x7f03003c;

	public static int search_item_playlist = 0x7f03003d;

	public static int search_item_video = 0x7f03003e;

	public static int sherlock_spinner_dropdown_item = 0x7f03003f;

	public static int sherlock_spinner_item = 0x7f030040;

	public static int simple_quick_player_fragment = 0x7f030041;

	/**
	 * slidingmenumain here is 0x7f030042, while the field of the same name in ViewIds is
	 * 0x7f060086.
	 */
	public static int slidingmenumain = 0x7f030042;

	public static int subscribe_button = 0x7f030043;

	public static int subscription_fragment = 0x7f030044;

	public static int subscription_item = 0x7f030045;

	public static int super_notification = 0x7f030046;

	public static int super_player_view = 0x7f030047;

	public static int test = 0x7f030048;

	public static int video_activity = 0x7f030049;

	public static int video_comment_item = 0x7f03004a;

	public static int video_detail_fragment = 0x7f03004b;

	public static int video_detail_header = 0x7f03004c;

	public static int watch_later_fragment = 0x7f03004d;

	public static int watch_later_item = 0x7f03004e;

	/**
	 * web_login here is 0x7f03004f, while StringIds.web_login is 0x7f0b0094.
	 */
	public static int web_login = 0x7f03004f;

	public static int what_to_watch_fragment = 0x7f030050;

	public static int youtube_playlist_manage_fragment = 0x7f030051;

	public static int youtube_playlist_manage_item = 0x7f030052;

	public static int youtube_public_playlist_detail_fragment = 0x7f030053;

	public static int youtube_public_playlist_detail_item = 0x7f030054;

	public static int youtube_user_playlist_detail_fragment = 0x7f030055;

	/**
	 * This is the last and highest value: 0x7f030056 equals 0x7f030000 + 86, which matches its
	 * place as the 87th field.
	 */
	public static int youtube_user_playlist_detail_item = 0x7f030056;

}

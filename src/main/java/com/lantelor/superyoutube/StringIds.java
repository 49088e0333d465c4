/*
 * Maps 174 names to int values, one public static field each, numbered consecutively from
 * 0x7f0b0000 to 0x7f0b00ad in declaration order. Unlike the layout table, the fields are not
 * alphabetical. They are grouped: the abs__ entries, then configuration-style names, app_name,
 * categories, time filters and sort orders, menu labels, quality choices, and then labels and
 * messages. Each field holds only a number, and no text is stored in this class.
 */
package com.lantelor.superyoutube;

/**
 * Shaped like LayoutIds: a final class with static, non-final int fields and no methods. All
 * values share the upper half 0x7f0b, so none can equal a value from the layout, view or menu
 * tables.
 */
public final class StringIds {
	/**
	 * The 13 abs__ fields occupy 0x7f0b0000 through 0x7f0b000c, one after another.
	 */
	public static int abs__action_bar_home_description = 0x7f0b0000;

	public static int abs__action_bar_up_description = 0x7f0b0001;

	public static int abs__action_menu_overflow_description = 0x7f0b0002;

	public static int abs__action_mode_done = 0x7f0b0003;

	public static int abs__activity_chooser_view_see_all = 0x7f0b0004;

	public static int abs__activitychooserview_choose_application = 0x7f0b0005;

	public static int abs__shareactionprovider_share_with = 0x7f0b0006;

	public static int abs__shareactionprovider_share_with_application = 0x7f0b0007;

	public static int abs__searchview_description_search = 0x7f0b0008;

	public static int abs__searchview_description_query = 0x7f0b0009;

	public static int abs__searchview_description_clear = 0x7f0b000a;

	public static int abs__searchview_description_submit = 0x7f0b000b;

	public static int abs__searchview_description_voice = 0x7f0b000c;

	/**
	 * The fields from ga_trackingId through amazon_key (0x7f0b000d to 0x7f0b0014) are plain ints
	 * like every other field. Despite names such as mediation_key, they hold only an identifier
	 * number and carry no key or URL text.
	 */
	public static int ga_trackingId = 0x7f0b000d;

	public static int pro_version_url = 0x7f0b000e;

	public static int package_name = 0x7f0b000f;

	public static int package_action = 0x7f0b0010;

	public static int market_url = 0x7f0b0011;

	public static int release_type = 0x7f0b0012;

	public static int mediation_key = 0x7f0b0013;

	public static int amazon_key = 0x7f0b0014;

	public static int app_name = 0x7f0b0015;

	/**
	 * The fourteen category_ fields run without a gap from 0x7f0b0016 (autos) to 0x7f0b0023
	 * (travels). They follow the declared order, not alphabetical order; animals, for example,
	 * sits at 0x7f0b001f after people.
	 */
	public static int category_autos = 0x7f0b0016;

	public static int category_comedy = 0x7f0b0017;

	public static int category_education = 0x7f0b0018;

	public static int category_film = 0x7f0b0019;

	public static int category_games = 0x7f0b001a;

	public static int category_music = 0x7f0b001b;

	public static int category_news = 0x7f0b001c;

	public static int category_nonprofit = 0x7f0b001d;

	public static int category_people = 0x7f0b001e;

	public static int category_animals = 0x7f0b001f;

	public static int category_tech = 0x7f0b0020;

	public static int category_sports = 0x7f0b0021;

	public static int category_howto = 0x7f0b0022;

	public static int category_travels = 0x7f0b0023;

	public static int most_popular_videos = 0x7f0b0024;

	/**
	 * The four time filters take 0x7f0b0025 to 0x7f0b0028 in the order today, this week, this
	 * month, all time. The four order_ fields follow directly at 0x7f0b0029 to 0x7f0b002c.
	 */
	public static int time_filter_today = 0x7f0b0025;

	public static int time_filter_this_week = 0x7f0b0026;

	public static int time_filter_this_month = 0x7f0b0027;

	public static int time_filter_all_time = 0x7f0b0028;

	public static int order_relevance = 0x7f0b0029;

	public static int order_view_count = 0x7f0b002a;

	public static int order_rating = 0x7f0b002b;

	public static int order_published = 0x7f0b002c;

	public static int title_playlist = 0x7f0b002d;

	public static int title_video = 0x7f0b002e;

	public static int title_channel = 0x7f0b002f;

	/**
	 * The quality levels come as _1/_2 pairs in the order high, medium, low. quality_high_1 is
	 * 0x7f0b0030, quality_medium_1 is 0x7f0b0032 and quality_low_2 is 0x7f0b0035.
	 */
	public static int quality_high_1 = 0x7f0b0030;

	public static int quality_high_2 = 0x7f0b0031;

	public static int quality_medium_1 = 0x7f0b0032;

	public static int quality_medium_2 = 0x7f0b0033;

	public static int quality_low_1 = 0x7f0b0034;

	public static int quality_low_2 = 0x7f0b0035;

	/**
	 * The eleven menu_ labels run from menu_search at 0x7f0b0036 to menu_recommended at
	 * 0x7f0b0040. menu_quit is separate, at 0x7f0b0075.
	 */
	public static int menu_search = 0x7f0b0036;

	public static int menu_rate = 0x7f0b0037;

	public static int menu_setting = 0x7f0b0038;

	public static int menu_favorite = 0x7f0b0039;

	public static int menu_watch_later = 0x7f0b003a;

	public static int menu_history = 0x7f0b003b;

	public static int menu_subscription = 0x7f0b003c;

	public static int menu_what_to_watch = 0x7f0b003d;

	public static int menu_account = 0x7f0b003e;

	public static int menu_sign_in = 0x7f0b003f;

	public static int menu_recommended = 0x7f0b0040;

	public static int video_quality = 0x7f0b0041;

	/**
	 * From here each network label is followed immediately by its _desc field, so each pair
	 * differs by exactly one. For example, quality_wifi is 0x7f0b0042 and quality_wifi_desc is
	 * 0x7f0b0043, and the run ends at quality_2g_desc, 0x7f0b0049.
	 */
	public static int quality_wifi = 0x7f0b0042;

	public static int quality_wifi_desc = 0x7f0b0043;

	public static int quality_4g = 0x7f0b0044;

	public static int quality_4g_desc = 0x7f0b0045;

	public static int quality_3g = 0x7f0b0046;

	public static int quality_3g_desc = 0x7f0b0047;

	public static int quality_2g = 0x7f0b0048;

	public static int quality_2g_desc = 0x7f0b0049;

	public static int playing = 0x7f0b004a;

	public static int paused = 0x7f0b004b;

	/**
	 * loading here is 0x7f0b004c, while ViewIds.loading is 0x7f0600a3. Same name, different
	 * number.
	 */
	public static int loading = 0x7f0b004c;

	public static int loading_dot = 0x7f0b004d;

	public static int error = 0x7f0b004e;

	public static int finish = 0x7f0b004f;

	public static int retry = 0x7f0b0050;

	public static int confirm = 0x7f0b0051;

	public static int cancel = 0x7f0b0052;

	public static int playlist_delete_confirm_title = 0x7f0b0053;

	public static int playlist_delete_confirm_msg = 0x7f0b0054;

	public static int playlist_edit_title = 0x7f0b0055;

	public static int video_delete_confirm_title = 0x7f0b0056;

	public static int video_delete_confirm_msg = 0x7f0b0057;

	public static int save = 0x7f0b0058;

	public static int action = 0x7f0b0059;

	public static int up = 0x7f0b005a;

	public static int down = 0x7f0b005b;

	public static int youtube_playlist = 0x7f0b005c;

	public static int channel = 0x7f0b005d;

	public static int local_playlist = 0x7f0b005e;

	public static int youtube = 0x7f0b005f;

	public static int relate = 0x7f0b0060;

	public static int select_region_title = 0x7f0b0061;

	public static int region = 0x7f0b0062;

	public static int could_not_launch_market = 0x7f0b0063;

	public static int open_player = 0x7f0b0064;

	public static int feedback = 0x7f0b0065;

	public static int not_email_client = 0x7f0b0066;

	public static int rate_us = 0x7f0b0067;

	public static int rate_us_msg = 0x7f0b0068;

	public static int rate_or_buy = 0x7f0b0069;

	public static int rate_or_buy_msg = 0x7f0b006a;

	public static int buy = 0x7f0b006b;

	public static int quit_or_background = 0x7f0b006c;

	public static int quit_msg_playing = 0x7f0b006d;

	public static int stop_or_background = 0x7f0b006e;

	public static int stop_msg_playing = 0x7f0b006f;

	public static int quit = 0x7f0b0070;

	public static int stop = 0x7f0b0071;

	public static int background = 0x7f0b0072;

	public static int quit_title = 0x7f0b0073;

	public static int quit_msg_normal = 0x7f0b0074;

	public static int menu_quit = 0x7f0b0075;

	public static int choose_account = 0x7f0b0076;

	public static int login_need = 0x7f0b0077;

	public static int logout = 0x7f0b0078;

	public static int logout_msg = 0x7f0b0079;

	public static int no_video_found = 0x7f0b007a;

	public static int no_comment_found = 0x7f0b007b;

	public static int no_playlist_found = 0x7f0b007c;

	public static int no_channel_found = 0x7f0b007d;

	/**
	 * The three _tpl fields sit together at 0x7f0b007e to 0x7f0b0080. Like every field, each holds
	 * only an int.
	 */
	public static int view_count_tpl = 0x7f0b007e;

	public static int subscriber_count_tpl = 0x7f0b007f;

	public static int video_count_tpl = 0x7f0b0080;

	public static int comment_title = 0x7f0b0081;

	public static int subscribe = 0x7f0b0082;

	public static int subscribed = 0x7f0b0083;

	public static int add_favorite_success = 0x7f0b0084;

	public static int add_watch_later_success = 0x7f0b0085;

	public static int add_to_local_playlist = 0x7f0b0086;

	public static int add_to_favorite = 0x7f0b0087;

	public static int add_to_watch_later = 0x7f0b0088;

	public static int add_to_youtube_playlist = 0x7f0b0089;

	public static int view_uploader = 0x7f0b008a;

	public static int share = 0x7f0b008b;

	public static int share_tpl = 0x7f0b008c;

	/**
	 * copy_link here is 0x7f0b008d, while ViewIds.copy_link is 0x7f060022.
	 */
	public static int copy_link = 0x7f0b008d;

	public static int copy_sucess = 0x7f0b008e;

	public static int add_success = 0x7f0b008f;

	public static int no_youtube_playlist = 0x7f0b0090;

	public static int post = 0x7f0b0091;

	public static int post_comment = 0x7f0b0092;

	public static int add_account = 0x7f0b0093;

	/**
	 * web_login here is 0x7f0b0094, while LayoutIds.web_login is 0x7f03004f.
	 */
	public static int web_login = 0x7f0b0094;

	public static int feedback_title = 0x7f0b0095;

	public static int could_not_licensing = 0x7f0b0096;

	/**
	 * Several settings come as a label plus a _summary field on the next value: save_video_auto is
	 * 0x7f0b0097 and its summary is 0x7f0b0098. The same holds for confirm_back_from_video,
	 * keep_popup_inside and auto_full_screen.
	 */
	public static int save_video_auto = 0x7f0b0097;

	public static int save_video_auto_summary = 0x7f0b0098;

	/**
	 * The three orientation_ choices run 0x7f0b0099 to 0x7f0b009b (auto, portrait, landscape),
	 * followed by orientation itself at 0x7f0b009c.
	 */
	public static int orientation_auto = 0x7f0b0099;

	public static int orientation_portrait = 0x7f0b009a;

	public static int orientation_landscape = 0x7f0b009b;

	public static int orientation = 0x7f0b009c;

	public static int theme_dark = 0x7f0b009d;

	public static int theme_light = 0x7f0b009e;

	public static int media_server_died = 0x7f0b009f;

	public static int medi_not_valid = 0x7f0b00a0;

	public static int media_unknown_error = 0x7f0b00a1;

	public static int authentication_canceled = 0x7f0b00a2;

	public static int network_error = 0x7f0b00a3;

	public static int authentication_error = 0x7f0b00a4;

	public static int playback = 0x7f0b00a5;

	public static int confirm_back_from_video = 0x7f0b00a6;

	public static int confirm_back_from_video_summary = 0x7f0b00a7;

	public static int keep_popup_inside = 0x7f0b00a8;

	public static int keep_popup_inside_summary = 0x7f0b00a9;

	public static int clear_search_history = 0x7f0b00aa;

	public static int clear_search_history_success = 0x7f0b00ab;

	public static int auto_full_screen = 0x7f0b00ac;

	/**
	 * This is the last field, 0x7f0b00ad, which equals 0x7f0b0000 + 173 as the 174th entry.
	 */
	public static int auto_full_screen_summary = 0x7f0b00ad;

}

/*
 * Gives 201 names public static int values, consecutive from 0x7f060000 to 0x7f0600c8 in
 * declaration order. All share the upper half 0x7f06, so none can equal a value from the layout,
 * string or menu tables. The names are not sorted: short words such as wrap_content and tabMode
 * come first, then abs__ entries, then clusters sharing a prefix such as nf_, player_ and btn_.
 * The class has no methods, and readers take a field by name and use its int.
 */
package com.lantelor.superyoutube;

/**
 * Same structure as the other id classes. The fields are static but not final, so none is a
 * compile-time constant. Code that branches on these values must compare them with if/else instead
 * of switch case labels, and a write to any field is visible to all later reads.
 */
public final class ViewIds {
	/**
	 * The first ten fields, wrap_content through disableHome (0x7f060000 to 0x7f060009), are
	 * ordinary consecutive ints, not distinct bits. OR-ing them cannot be undone: showHome
	 * 0x7f060005 | homeAsUp 0x7f060006 gives 0x7f060007, which is exactly showTitle.
	 */
	public static int wrap_content = 0x7f060000;

	public static int normal = 0x7f060001;

	public static int listMode = 0x7f060002;

	public static int tabMode = 0x7f060003;

	public static int useLogo = 0x7f060004;

	public static int showHome = 0x7f060005;

	public static int homeAsUp = 0x7f060006;

	public static int showTitle = 0x7f060007;

	public static int showCustom = 0x7f060008;

	public static int disableHome = 0x7f060009;

	/**
	 * The abs__ names appear in two runs: 0x7f06000a to 0x7f06000f, and 0x7f060023 to 0x7f060044.
	 * The second run is interrupted by edit_query at 0x7f060039.
	 */
	public static int abs__home = 0x7f06000a;

	public static int abs__up = 0x7f06000b;

	public static int abs__action_menu_divider = 0x7f06000c;

	public static int abs__action_menu_presenter = 0x7f06000d;

	public static int abs__progress_circular = 0x7f06000e;

	public static int abs__progress_horizontal = 0x7f06000f;

	public static int left = 0x7f060010;

	public static int right = 0x7f060011;

	public static int margin = 0x7f060012;

	public static int fullscreen = 0x7f060013;

	public static int selected_view = 0x7f060014;

	public static int miter = 0x7f060015;

	public static int bevel = 0x7f060016;

	public static int round = 0x7f060017;

	/**
	 * key_img_item, key_img_url, notification_id and playlist_edit_id are ints like every other
	 * field. Their key_ and _id names give them no different type or range.
	 */
	public static int key_img_item = 0x7f060018;

	public static int key_img_url = 0x7f060019;

	public static int notification_id = 0x7f06001a;

	public static int playlist_edit_id = 0x7f06001b;

	public static int popup_add_local_playlist = 0x7f06001c;

	public static int popup_add_favorite = 0x7f06001d;

	public static int popup_add_watch_later = 0x7f06001e;

	public static int popup_add_youtube_playlist = 0x7f06001f;

	public static int popup_view_uploader = 0x7f060020;

	public static int popup_share = 0x7f060021;

	/**
	 * copy_link here is 0x7f060022, while StringIds.copy_link is 0x7f0b008d.
	 */
	public static int copy_link = 0x7f060022;

	public static int abs__action_bar_title = 0x7f060023;

	public static int abs__action_bar_subtitle = 0x7f060024;

	public static int abs__imageButton = 0x7f060025;

	public static int abs__textButton = 0x7f060026;

	public static int abs__action_mode_close_button = 0x7f060027;

	public static int abs__activity_chooser_view_content = 0x7f060028;

	public static int abs__expand_activities_button = 0x7f060029;

	public static int abs__image = 0x7f06002a;

	public static int abs__default_activity_button = 0x7f06002b;

	public static int abs__list_item = 0x7f06002c;

	public static int abs__icon = 0x7f06002d;

	public static int abs__title = 0x7f06002e;

	public static int abs__checkbox = 0x7f06002f;

	public static int abs__radio = 0x7f060030;

	public static int abs__shortcut = 0x7f060031;

	public static int abs__action_bar_container = 0x7f060032;

	public static int abs__action_bar = 0x7f060033;

	public static int abs__action_context_bar = 0x7f060034;

	public static int abs__content = 0x7f060035;

	public static int abs__split_action_bar = 0x7f060036;

	public static int abs__action_mode_bar_stub = 0x7f060037;

	public static int abs__action_mode_bar = 0x7f060038;

	public static int edit_query = 0x7f060039;

	public static int abs__search_bar = 0x7f06003a;

	public static int abs__search_badge = 0x7f06003b;

	public static int abs__search_button = 0x7f06003c;

	public static int abs__search_edit_frame = 0x7f06003d;

	public static int abs__search_mag_icon = 0x7f06003e;

	public static int abs__search_plate = 0x7f06003f;

	public static int abs__search_src_text = 0x7f060040;

	public static int abs__search_close_btn = 0x7f060041;

	public static int abs__submit_area = 0x7f060042;

	public static int abs__search_go_btn = 0x7f060043;

	public static int abs__search_voice_btn = 0x7f060044;

	/**
	 * ad_view here is 0x7f060045, while LayoutIds.ad_view is 0x7f030015, so the class qualifier
	 * decides which number is read.
	 */
	public static int ad_view = 0x7f060045;

	public static int player_container = 0x7f060046;

	public static int player_view = 0x7f060047;

	/**
	 * big_video_item here is 0x7f060048, while LayoutIds.big_video_item is 0x7f030017.
	 */
	public static int big_video_item = 0x7f060048;

	public static int video_thumbnail = 0x7f060049;

	public static int video_avatar = 0x7f06004a;

	public static int author = 0x7f06004b;

	public static int published = 0x7f06004c;

	public static int video_duration = 0x7f06004d;

	public static int video_title = 0x7f06004e;

	public static int rating = 0x7f06004f;

	public static int view_text = 0x7f060050;

	public static int like_text = 0x7f060051;

	public static int dislike_text = 0x7f060052;

	public static int more_btn = 0x7f060053;

	public static int time_spinner = 0x7f060054;

	public static int order_spinner = 0x7f060055;

	public static int list_view = 0x7f060056;

	public static int channel_spinner = 0x7f060057;

	public static int channel_header = 0x7f060058;

	public static int channel_thumbnail = 0x7f060059;

	public static int channel_title = 0x7f06005a;

	public static int subscriber_text = 0x7f06005b;

	public static int video_count_text = 0x7f06005c;

	public static int subscriber_btn = 0x7f06005d;

	public static int summary = 0x7f06005e;

	public static int msg = 0x7f06005f;

	public static int error_text = 0x7f060060;

	public static int retry_btn = 0x7f060061;

	public static int type_spinner = 0x7f060062;

	public static int thumbnail = 0x7f060063;

	public static int title = 0x7f060064;

	public static int play_btn = 0x7f060065;

	public static int remove_btn = 0x7f060066;

	public static int playlist_spinner = 0x7f060067;

	public static int playlist_add = 0x7f060068;

	public static int playlist_edit = 0x7f060069;

	public static int playlist_remove = 0x7f06006a;

	public static int main_container = 0x7f06006b;

	public static int ac_ad_container = 0x7f06006c;

	public static int nav_item = 0x7f06006d;

	public static int icon = 0x7f06006e;

	public static int nav_container = 0x7f06006f;

	public static int name = 0x7f060070;

	public static int popup_container = 0x7f060071;

	public static int popup_root = 0x7f060072;

	public static int popup_player_fragment = 0x7f060073;

	public static int popup_playlist_container = 0x7f060074;

	public static int popup_playlist_fragment = 0x7f060075;

	public static int playlist_container = 0x7f060076;

	public static int repeat_btn = 0x7f060077;

	public static int duration = 0x7f060078;

	public static int quick_player_container = 0x7f060079;

	public static int quick_playlist_container = 0x7f06007a;

	public static int relate_video_container = 0x7f06007b;

	public static int search_text = 0x7f06007c;

	public static int search_btn = 0x7f06007d;

	public static int search_type_spinner = 0x7f06007e;

	public static int divider_1 = 0x7f06007f;

	public static int divider_2 = 0x7f060080;

	public static int playlist_thumbnail = 0x7f060081;

	public static int video_count = 0x7f060082;

	public static int playlist_title = 0x7f060083;

	public static int video_stat = 0x7f060084;

	public static int player_btn = 0x7f060085;

	/**
	 * slidingmenumain here is 0x7f060086, while the layout field of the same name is 0x7f030042.
	 */
	public static int slidingmenumain = 0x7f060086;

	public static int subscribe_loading = 0x7f060087;

	public static int subscribe_img = 0x7f060088;

	public static int subscribe_text = 0x7f060089;

	/**
	 * The six nf_ fields sit together at 0x7f06008a to 0x7f06008f.
	 */
	public static int nf_img = 0x7f06008a;

	public static int nf_title = 0x7f06008b;

	public static int nf_status = 0x7f06008c;

	public static int nf_play = 0x7f06008d;

	public static int nf_next = 0x7f06008e;

	public static int nf_close = 0x7f06008f;

	/**
	 * The three player_ fields that follow, player_surface, player_controller and
	 * player_controller_top, take 0x7f060090 to 0x7f060092. player_container and player_view sit
	 * much earlier, at 0x7f060046 and 0x7f060047.
	 */
	public static int player_surface = 0x7f060090;

	public static int player_controller = 0x7f060091;

	public static int player_controller_top = 0x7f060092;

	public static int resolution_spinner = 0x7f060093;

	public static int orientation_spinner = 0x7f060094;

	public static int title_text = 0x7f060095;

	public static int minimize_btn = 0x7f060096;

	public static int popup_btn = 0x7f060097;

	public static int close_btn = 0x7f060098;

	public static int ad_container = 0x7f060099;

	public static int position_text = 0x7f06009a;

	public static int video_progress = 0x7f06009b;

	public static int duration_text = 0x7f06009c;

	/**
	 * The buttons stop_btn, prev_btn, play_pause_btn, next_btn and max_btn take 0x7f06009d to
	 * 0x7f0600a1 in that order.
	 */
	public static int stop_btn = 0x7f06009d;

	public static int prev_btn = 0x7f06009e;

	public static int play_pause_btn = 0x7f06009f;

	public static int next_btn = 0x7f0600a0;

	public static int max_btn = 0x7f0600a1;

	public static int popup_playlist_btn = 0x7f0600a2;

	/**
	 * loading here is 0x7f0600a3, while StringIds.loading is 0x7f0b004c.
	 */
	public static int loading = 0x7f0600a3;

	public static int osd_container = 0x7f0600a4;

	public static int osd_img = 0x7f0600a5;

	public static int osd_msg = 0x7f0600a6;

	public static int detail_container = 0x7f0600a7;

	public static int avatar = 0x7f0600a8;

	public static int userText = 0x7f0600a9;

	public static int comment_detail = 0x7f0600aa;

	public static int title_container = 0x7f0600ab;

	public static int arrow = 0x7f0600ac;

	public static int view_count_text = 0x7f0600ad;

	public static int published_text = 0x7f0600ae;

	public static int like_btn = 0x7f0600af;

	public static int dislike_btn = 0x7f0600b0;

	public static int rating_container = 0x7f0600b1;

	public static int description = 0x7f0600b2;

	public static int subscriber_thumbnail = 0x7f0600b3;

	public static int subscriber_title = 0x7f0600b4;

	public static int subscriber_count = 0x7f0600b5;

	public static int comment_header = 0x7f0600b6;

	public static int comment_loading = 0x7f0600b7;

	public static int add_comment_btn = 0x7f0600b8;

	public static int web_login_root = 0x7f0600b9;

	public static int web_login_view = 0x7f0600ba;

	public static int count = 0x7f0600bb;

	public static int publish = 0x7f0600bc;

	public static int playlist_header = 0x7f0600bd;

	/**
	 * Apart from root_menu at 0x7f0600bf, the last block is btn_ fields from btn_search at
	 * 0x7f0600be onward.
	 */
	public static int btn_search = 0x7f0600be;

	public static int root_menu = 0x7f0600bf;

	public static int btn_orientation = 0x7f0600c0;

	public static int btn_screen_auto = 0x7f0600c1;

	public static int btn_screen_portrait = 0x7f0600c2;

	public static int btn_screen_landscape = 0x7f0600c3;

	public static int btn_theme = 0x7f0600c4;

	public static int btn_setting = 0x7f0600c5;

	public static int btn_feedback = 0x7f0600c6;

	public static int btn_rate = 0x7f0600c7;

	/**
	 * btn_quit has the highest value, 0x7f0600c8, which equals 0x7f060000 + 200 as the 201st
	 * field.
	 */
	public static int btn_quit = 0x7f0600c8;

}

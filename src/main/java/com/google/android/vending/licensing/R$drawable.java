package com.google.android.vending.licensing;

/**
 * Drawable resource ids, each packed as 0xPPTTEEEE: package byte 0x7f, type byte 0x02 for every
 * entry here, then a 16-bit entry index.
 */
public final class R$drawable {

  // aapt resource value: 0x7f020070
  static public int icon = 2130837616;

  // aapt resource value: 0x7f020000
  static public int abs__ab_bottom_solid_dark_holo = 2130837504;

  // aapt resource value: 0x7f020001
  static public int abs__ab_bottom_solid_inverse_holo = 2130837505;

  // aapt resource value: 0x7f020002
  static public int abs__ab_bottom_solid_light_holo = 2130837506;

  // aapt resource value: 0x7f020003
  static public int abs__ab_bottom_transparent_dark_holo = 2130837507;

  // aapt resource value: 0x7f020004
  static public int abs__ab_bottom_transparent_light_holo = 2130837508;

  // aapt resource value: 0x7f020005
  static public int abs__ab_share_pack_holo_dark = 2130837509;

  // aapt resource value: 0x7f020006
  static public int abs__ab_share_pack_holo_light = 2130837510;

  // aapt resource value: 0x7f020007
  static public int abs__ab_solid_dark_holo = 2130837511;

  // aapt resource value: 0x7f020008
  static public int abs__ab_solid_light_holo = 2130837512;

  // aapt resource value: 0x7f020009
  static public int abs__ab_solid_shadow_holo = 2130837513;

  // aapt resource value: 0x7f02000a
  static public int abs__ab_stacked_solid_dark_holo = 2130837514;

  // aapt resource value: 0x7f02000b
  static public int abs__ab_stacked_solid_light_holo = 2130837515;

  // aapt resource value: 0x7f02000c
  static public int abs__ab_stacked_transparent_dark_holo = 2130837516;

  // aapt resource value: 0x7f02000d
  static public int abs__ab_stacked_transparent_light_holo = 2130837517;

  // aapt resource value: 0x7f02000e
  static public int abs__ab_transparent_dark_holo = 2130837518;

  // aapt resource value: 0x7f02000f
  static public int abs__ab_transparent_light_holo = 2130837519;

  // aapt resource value: 0x7f020010
  static public int abs__activated_background_holo_dark = 2130837520;

  // aapt resource value: 0x7f020011
  static public int abs__activated_background_holo_light = 2130837521;

  // aapt resource value: 0x7f020012
  static public int abs__btn_cab_done_default_holo_dark = 2130837522;

  // aapt resource value: 0x7f020013
  static public int abs__btn_cab_done_default_holo_light = 2130837523;

  // aapt resource value: 0x7f020014
  static public int abs__btn_cab_done_focused_holo_dark = 2130837524;

  // aapt resource value: 0x7f020015
  static public int abs__btn_cab_done_focused_holo_light = 2130837525;

  // aapt resource value: 0x7f020016
  static public int abs__btn_cab_done_holo_dark = 2130837526;

  // aapt resource value: 0x7f020017
  static public int abs__btn_cab_done_holo_light = 2130837527;

  // aapt resource value: 0x7f020018
  static public int abs__btn_cab_done_pressed_holo_dark = 2130837528;

  // aapt resource value: 0x7f020019
  static public int abs__btn_cab_done_pressed_holo_light = 2130837529;

  // aapt resource value: 0x7f02001a
  static public int abs__cab_background_bottom_holo_dark = 2130837530;

  // aapt resource value: 0x7f02001b
  static public int abs__cab_background_bottom_holo_light = 2130837531;

  // aapt resource value: 0x7f02001c
  static public int abs__cab_background_top_holo_dark = 2130837532;

  // aapt resource value: 0x7f02001d
  static public int abs__cab_background_top_holo_light = 2130837533;

  // aapt resource value: 0x7f02001e
  static public int abs__ic_ab_back_holo_dark = 2130837534;

  // aapt resource value: 0x7f02001f
  static public int abs__ic_ab_back_holo_light = 2130837535;

  // aapt resource value: 0x7f020020
  static public int abs__ic_cab_done_holo_dark = 2130837536;

  // aapt resource value: 0x7f020021
  static public int abs__ic_cab_done_holo_light = 2130837537;

  // aapt resource value: 0x7f020022
  static public int abs__ic_clear = 2130837538;

  // aapt resource value: 0x7f020023
  static public int abs__ic_clear_disabled = 2130837539;

  // aapt resource value: 0x7f020024
  static public int abs__ic_clear_holo_light = 2130837540;

  // aapt resource value: 0x7f020025
  static public int abs__ic_clear_normal = 2130837541;

  // aapt resource value: 0x7f020026
  static public int abs__ic_clear_search_api_disabled_holo_light = 2130837542;

  // aapt resource value: 0x7f020027
  static public int abs__ic_clear_search_api_holo_light = 2130837543;

  // aapt resource value: 0x7f020028
  static public int abs__ic_commit_search_api_holo_dark = 2130837544;

  // aapt resource value: 0x7f020029
  static public int abs__ic_commit_search_api_holo_light = 2130837545;

  // aapt resource value: 0x7f02002a
  static public int abs__ic_go = 2130837546;

  // aapt resource value: 0x7f02002b
  static public int abs__ic_go_search_api_holo_light = 2130837547;

  // aapt resource value: 0x7f02002c
  static public int abs__ic_menu_moreoverflow_holo_dark = 2130837548;

  // aapt resource value: 0x7f02002d
  static public int abs__ic_menu_moreoverflow_holo_light = 2130837549;

  // aapt resource value: 0x7f02002e
  static public int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;

  // aapt resource value: 0x7f02002f
  static public int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;

  // aapt resource value: 0x7f020030
  static public int abs__ic_menu_share_holo_dark = 2130837552;

  // aapt resource value: 0x7f020031
  static public int abs__ic_menu_share_holo_light = 2130837553;

  // aapt resource value: 0x7f020032
  static public int abs__ic_search = 2130837554;

  // aapt resource value: 0x7f020033
  static public int abs__ic_search_api_holo_light = 2130837555;

  // aapt resource value: 0x7f020034
  static public int abs__ic_voice_search = 2130837556;

  // aapt resource value: 0x7f020035
  static public int abs__ic_voice_search_api_holo_light = 2130837557;

  // aapt resource value: 0x7f020036
  static public int abs__item_background_holo_dark = 2130837558;

  // aapt resource value: 0x7f020037
  static public int abs__item_background_holo_light = 2130837559;

  // aapt resource value: 0x7f020038
  static public int abs__list_activated_holo = 2130837560;

  // aapt resource value: 0x7f020039
  static public int abs__list_divider_holo_dark = 2130837561;

  // aapt resource value: 0x7f02003a
  static public int abs__list_divider_holo_light = 2130837562;

  // aapt resource value: 0x7f02003b
  static public int abs__list_focused_holo = 2130837563;

  // aapt resource value: 0x7f02003c
  static public int abs__list_longpressed_holo = 2130837564;

  // aapt resource value: 0x7f02003d
  static public int abs__list_pressed_holo_dark = 2130837565;

  // aapt resource value: 0x7f02003e
  static public int abs__list_pressed_holo_light = 2130837566;

  // aapt resource value: 0x7f02003f
  static public int abs__list_selector_background_transition_holo_dark = 2130837567;

  // aapt resource value: 0x7f020040
  static public int abs__list_selector_background_transition_holo_light = 2130837568;

  // aapt resource value: 0x7f020041
  static public int abs__list_selector_disabled_holo_dark = 2130837569;

  // aapt resource value: 0x7f020042
  static public int abs__list_selector_disabled_holo_light = 2130837570;

  // aapt resource value: 0x7f020043
  static public int abs__list_selector_holo_dark = 2130837571;

  // aapt resource value: 0x7f020044
  static public int abs__list_selector_holo_light = 2130837572;

  // aapt resource value: 0x7f020045
  static public int abs__menu_dropdown_panel_holo_dark = 2130837573;

  // aapt resource value: 0x7f020046
  static public int abs__menu_dropdown_panel_holo_light = 2130837574;

  // aapt resource value: 0x7f020047
  static public int abs__progress_bg_holo_dark = 2130837575;

  // aapt resource value: 0x7f020048
  static public int abs__progress_bg_holo_light = 2130837576;

  // aapt resource value: 0x7f020049
  static public int abs__progress_horizontal_holo_dark = 2130837577;

  // aapt resource value: 0x7f02004a
  static public int abs__progress_horizontal_holo_light = 2130837578;

  // aapt resource value: 0x7f02004b
  static public int abs__progress_medium_holo = 2130837579;

  // aapt resource value: 0x7f02004c
  static public int abs__progress_primary_holo_dark = 2130837580;

  // aapt resource value: 0x7f02004d
  static public int abs__progress_primary_holo_light = 2130837581;

  // aapt resource value: 0x7f02004e
  static public int abs__progress_secondary_holo_dark = 2130837582;

  // aapt resource value: 0x7f02004f
  static public int abs__progress_secondary_holo_light = 2130837583;

  // aapt resource value: 0x7f020050
  static public int abs__search_dropdown_dark = 2130837584;

  // aapt resource value: 0x7f020051
  static public int abs__search_dropdown_light = 2130837585;

  // aapt resource value: 0x7f020052
  static public int abs__spinner_48_inner_holo = 2130837586;

  // aapt resource value: 0x7f020053
  static public int abs__spinner_48_outer_holo = 2130837587;

  // aapt resource value: 0x7f020054
  static public int abs__spinner_ab_default_holo_dark = 2130837588;

  // aapt resource value: 0x7f020055
  static public int abs__spinner_ab_default_holo_light = 2130837589;

  // aapt resource value: 0x7f020056
  static public int abs__spinner_ab_disabled_holo_dark = 2130837590;

  // aapt resource value: 0x7f020057
  static public int abs__spinner_ab_disabled_holo_light = 2130837591;

  // aapt resource value: 0x7f020058
  static public int abs__spinner_ab_focused_holo_dark = 2130837592;

  // aapt resource value: 0x7f020059
  static public int abs__spinner_ab_focused_holo_light = 2130837593;

  // aapt resource value: 0x7f02005a
  static public int abs__spinner_ab_holo_dark = 2130837594;

  // aapt resource value: 0x7f02005b
  static public int abs__spinner_ab_holo_light = 2130837595;

  // aapt resource value: 0x7f02005c
  static public int abs__spinner_ab_pressed_holo_dark = 2130837596;

  // aapt resource value: 0x7f02005d
  static public int abs__spinner_ab_pressed_holo_light = 2130837597;

  // aapt resource value: 0x7f02005e
  static public int abs__tab_indicator_ab_holo = 2130837598;

  // aapt resource value: 0x7f02005f
  static public int abs__tab_selected_focused_holo = 2130837599;

  // aapt resource value: 0x7f020060
  static public int abs__tab_selected_holo = 2130837600;

  // aapt resource value: 0x7f020061
  static public int abs__tab_selected_pressed_holo = 2130837601;

  // aapt resource value: 0x7f020062
  static public int abs__tab_unselected_pressed_holo = 2130837602;

  // aapt resource value: 0x7f020063
  static public int abs__textfield_search_default_holo_dark = 2130837603;

  // aapt resource value: 0x7f020064
  static public int abs__textfield_search_default_holo_light = 2130837604;

  // aapt resource value: 0x7f020065
  static public int abs__textfield_search_right_default_holo_dark = 2130837605;

  // aapt resource value: 0x7f020066
  static public int abs__textfield_search_right_default_holo_light = 2130837606;

  // aapt resource value: 0x7f020067
  static public int abs__textfield_search_right_selected_holo_dark = 2130837607;

  // aapt resource value: 0x7f020068
  static public int abs__textfield_search_right_selected_holo_light = 2130837608;

  // aapt resource value: 0x7f020069
  static public int abs__textfield_search_selected_holo_dark = 2130837609;

  // aapt resource value: 0x7f02006a
  static public int abs__textfield_search_selected_holo_light = 2130837610;

  // aapt resource value: 0x7f02006b
  static public int abs__textfield_searchview_holo_dark = 2130837611;

  // aapt resource value: 0x7f02006c
  static public int abs__textfield_searchview_holo_light = 2130837612;

  // aapt resource value: 0x7f02006d
  static public int abs__textfield_searchview_right_holo_dark = 2130837613;

  // aapt resource value: 0x7f02006e
  static public int abs__textfield_searchview_right_holo_light = 2130837614;

  // aapt resource value: 0x7f02006f
  static public int abs__toast_frame = 2130837615;

  // aapt resource value: 0x7f020071
  static public int s_ac_bg_dark = 2130837617;

  // aapt resource value: 0x7f020072
  static public int s_ac_bg_light = 2130837618;

  // aapt resource value: 0x7f020073
  static public int s_ac_feedback_dark = 2130837619;

  // aapt resource value: 0x7f020074
  static public int s_ac_feedback_light = 2130837620;

  // aapt resource value: 0x7f020075
  static public int s_ac_indicator_dark = 2130837621;

  // aapt resource value: 0x7f020076
  static public int s_ac_indicator_light = 2130837622;

  // aapt resource value: 0x7f020077
  static public int s_ac_more_dark = 2130837623;

  // aapt resource value: 0x7f020078
  static public int s_ac_more_light = 2130837624;

  // aapt resource value: 0x7f020079
  static public int s_ac_orientation_dark = 2130837625;

  // aapt resource value: 0x7f02007a
  static public int s_ac_orientation_light = 2130837626;

  // aapt resource value: 0x7f02007b
  static public int s_ac_quit_dark = 2130837627;

  // aapt resource value: 0x7f02007c
  static public int s_ac_quit_light = 2130837628;

  // aapt resource value: 0x7f02007d
  static public int s_ac_rate_dark = 2130837629;

  // aapt resource value: 0x7f02007e
  static public int s_ac_rate_light = 2130837630;

  // aapt resource value: 0x7f02007f
  static public int s_ac_search_dark = 2130837631;

  // aapt resource value: 0x7f020080
  static public int s_ac_search_light = 2130837632;

  // aapt resource value: 0x7f020081
  static public int s_ac_setting_dark = 2130837633;

  // aapt resource value: 0x7f020082
  static public int s_ac_setting_light = 2130837634;

  // aapt resource value: 0x7f020083
  static public int s_ac_theme_dark = 2130837635;

  // aapt resource value: 0x7f020084
  static public int s_ac_theme_light = 2130837636;

  // aapt resource value: 0x7f020085
  static public int s_alert_error_dark = 2130837637;

  // aapt resource value: 0x7f020086
  static public int s_alert_error_light = 2130837638;

  // aapt resource value: 0x7f020087
  static public int s_arrow = 2130837639;

  // aapt resource value: 0x7f020088
  static public int s_arrow_down = 2130837640;

  // aapt resource value: 0x7f020089
  static public int s_arrow_up = 2130837641;

  // aapt resource value: 0x7f02008a
  static public int s_bg_avatar_solid = 2130837642;

  // aapt resource value: 0x7f02008b
  static public int s_bg_nav = 2130837643;

  // aapt resource value: 0x7f02008c
  static public int s_bg_nav_item = 2130837644;

  // aapt resource value: 0x7f02008d
  static public int s_bg_nav_item_normal = 2130837645;

  // aapt resource value: 0x7f02008e
  static public int s_btn_bg = 2130837646;

  // aapt resource value: 0x7f02008f
  static public int s_btn_focused = 2130837647;

  // aapt resource value: 0x7f020090
  static public int s_btn_focused_2 = 2130837648;

  // aapt resource value: 0x7f020091
  static public int s_btn_longpressed_bg = 2130837649;

  // aapt resource value: 0x7f020092
  static public int s_btn_pressed = 2130837650;

  // aapt resource value: 0x7f020093
  static public int s_btn_pressed_bg = 2130837651;

  // aapt resource value: 0x7f020094
  static public int s_compat_selector_pressed = 2130837652;

  // aapt resource value: 0x7f020095
  static public int s_corner_normal = 2130837653;

  // aapt resource value: 0x7f020096
  static public int s_corner_pressed = 2130837654;

  // aapt resource value: 0x7f020097
  static public int s_corner_pressed_triangle = 2130837655;

  // aapt resource value: 0x7f020098
  static public int s_drawer_bg = 2130837656;

  // aapt resource value: 0x7f020099
  static public int s_drawer_header_bg = 2130837657;

  // aapt resource value: 0x7f02009a
  static public int s_drawer_item_divider = 2130837658;

  // aapt resource value: 0x7f02009b
  static public int s_drawer_item_selected = 2130837659;

  // aapt resource value: 0x7f02009c
  static public int s_dropdown_bg = 2130837660;

  // aapt resource value: 0x7f02009d
  static public int s_duration_bg = 2130837661;

  // aapt resource value: 0x7f02009e
  static public int s_filter_dropdown_divider = 2130837662;

  // aapt resource value: 0x7f02009f
  static public int s_filter_dropdown_normal_dark = 2130837663;

  // aapt resource value: 0x7f0200a0
  static public int s_filter_dropdown_normal_light = 2130837664;

  // aapt resource value: 0x7f0200a1
  static public int s_filter_dropdown_pressed = 2130837665;

  // aapt resource value: 0x7f0200a2
  static public int s_filter_dropdown_selector_dark = 2130837666;

  // aapt resource value: 0x7f0200a3
  static public int s_filter_dropdown_selector_light = 2130837667;

  // aapt resource value: 0x7f0200a4
  static public int s_filter_indicator_normal_dark = 2130837668;

  // aapt resource value: 0x7f0200a5
  static public int s_filter_indicator_normal_light = 2130837669;

  // aapt resource value: 0x7f0200a6
  static public int s_filter_indicator_pressed = 2130837670;

  // aapt resource value: 0x7f0200a7
  static public int s_header_bg_dark = 2130837671;

  // aapt resource value: 0x7f0200a8
  static public int s_header_bg_dark_2 = 2130837672;

  // aapt resource value: 0x7f0200a9
  static public int s_header_bg_light = 2130837673;

  // aapt resource value: 0x7f0200aa
  static public int s_header_bg_light_2 = 2130837674;

  // aapt resource value: 0x7f0200ab
  static public int s_ic_comment_dark = 2130837675;

  // aapt resource value: 0x7f0200ac
  static public int s_ic_comment_light = 2130837676;

  // aapt resource value: 0x7f0200ad
  static public int s_ic_dislike_dark = 2130837677;

  // aapt resource value: 0x7f0200ae
  static public int s_ic_dislike_light = 2130837678;

  // aapt resource value: 0x7f0200af
  static public int s_ic_down = 2130837679;

  // aapt resource value: 0x7f0200b0
  static public int s_ic_down_normal = 2130837680;

  // aapt resource value: 0x7f0200b1
  static public int s_ic_down_pressed = 2130837681;

  // aapt resource value: 0x7f0200b2
  static public int s_ic_drawer_autos = 2130837682;

  // aapt resource value: 0x7f0200b3
  static public int s_ic_drawer_comedy = 2130837683;

  // aapt resource value: 0x7f0200b4
  static public int s_ic_drawer_education = 2130837684;

  // aapt resource value: 0x7f0200b5
  static public int s_ic_drawer_favorite = 2130837685;

  // aapt resource value: 0x7f0200b6
  static public int s_ic_drawer_film = 2130837686;

  // aapt resource value: 0x7f0200b7
  static public int s_ic_drawer_games = 2130837687;

  // aapt resource value: 0x7f0200b8
  static public int s_ic_drawer_history = 2130837688;

  // aapt resource value: 0x7f0200b9
  static public int s_ic_drawer_local_playlist = 2130837689;

  // aapt resource value: 0x7f0200ba
  static public int s_ic_drawer_login = 2130837690;

  // aapt resource value: 0x7f0200bb
  static public int s_ic_drawer_music = 2130837691;

  // aapt resource value: 0x7f0200bc
  static public int s_ic_drawer_news = 2130837692;

  // aapt resource value: 0x7f0200bd
  static public int s_ic_drawer_nonprofits = 2130837693;

  // aapt resource value: 0x7f0200be
  static public int s_ic_drawer_people = 2130837694;

  // aapt resource value: 0x7f0200bf
  static public int s_ic_drawer_pets = 2130837695;

  // aapt resource value: 0x7f0200c0
  static public int s_ic_drawer_recommend = 2130837696;

  // aapt resource value: 0x7f0200c1
  static public int s_ic_drawer_science = 2130837697;

  // aapt resource value: 0x7f0200c2
  static public int s_ic_drawer_search = 2130837698;

  // aapt resource value: 0x7f0200c3
  static public int s_ic_drawer_sport = 2130837699;

  // aapt resource value: 0x7f0200c4
  static public int s_ic_drawer_style = 2130837700;

  // aapt resource value: 0x7f0200c5
  static public int s_ic_drawer_subscription = 2130837701;

  // aapt resource value: 0x7f0200c6
  static public int s_ic_drawer_travel = 2130837702;

  // aapt resource value: 0x7f0200c7
  static public int s_ic_drawer_watch_later = 2130837703;

  // aapt resource value: 0x7f0200c8
  static public int s_ic_drawer_what_to_watch = 2130837704;

  // aapt resource value: 0x7f0200c9
  static public int s_ic_drawer_youtube_playlist = 2130837705;

  // aapt resource value: 0x7f0200ca
  static public int s_ic_like_dark = 2130837706;

  // aapt resource value: 0x7f0200cb
  static public int s_ic_like_light = 2130837707;

  // aapt resource value: 0x7f0200cc
  static public int s_ic_manage_add_dark = 2130837708;

  // aapt resource value: 0x7f0200cd
  static public int s_ic_manage_add_light = 2130837709;

  // aapt resource value: 0x7f0200ce
  static public int s_ic_manage_delete_dark = 2130837710;

  // aapt resource value: 0x7f0200cf
  static public int s_ic_manage_delete_light = 2130837711;

  // aapt resource value: 0x7f0200d0
  static public int s_ic_manage_edit_dark = 2130837712;

  // aapt resource value: 0x7f0200d1
  static public int s_ic_manage_edit_light = 2130837713;

  // aapt resource value: 0x7f0200d2
  static public int s_ic_manage_play_dark = 2130837714;

  // aapt resource value: 0x7f0200d3
  static public int s_ic_manage_play_light = 2130837715;

  // aapt resource value: 0x7f0200d4
  static public int s_ic_more_dark = 2130837716;

  // aapt resource value: 0x7f0200d5
  static public int s_ic_more_light = 2130837717;

  // aapt resource value: 0x7f0200d6
  static public int s_ic_playlist_type_dark = 2130837718;

  // aapt resource value: 0x7f0200d7
  static public int s_ic_playlist_type_light = 2130837719;

  // aapt resource value: 0x7f0200d8
  static public int s_ic_quick_add_dark = 2130837720;

  // aapt resource value: 0x7f0200d9
  static public int s_ic_quick_add_light = 2130837721;

  // aapt resource value: 0x7f0200da
  static public int s_ic_repeat_all_dark = 2130837722;

  // aapt resource value: 0x7f0200db
  static public int s_ic_repeat_all_light = 2130837723;

  // aapt resource value: 0x7f0200dc
  static public int s_ic_repeat_dark = 2130837724;

  // aapt resource value: 0x7f0200dd
  static public int s_ic_repeat_light = 2130837725;

  // aapt resource value: 0x7f0200de
  static public int s_ic_repeat_no_dark = 2130837726;

  // aapt resource value: 0x7f0200df
  static public int s_ic_repeat_no_light = 2130837727;

  // aapt resource value: 0x7f0200e0
  static public int s_ic_repeat_one_dark = 2130837728;

  // aapt resource value: 0x7f0200e1
  static public int s_ic_repeat_one_light = 2130837729;

  // aapt resource value: 0x7f0200e2
  static public int s_ic_repeat_random_dark = 2130837730;

  // aapt resource value: 0x7f0200e3
  static public int s_ic_repeat_random_light = 2130837731;

  // aapt resource value: 0x7f0200e4
  static public int s_ic_star = 2130837732;

  // aapt resource value: 0x7f0200e5
  static public int s_ic_star_off = 2130837733;

  // aapt resource value: 0x7f0200e6
  static public int s_ic_star_on = 2130837734;

  // aapt resource value: 0x7f0200e7
  static public int s_ic_subscribe_count_dark = 2130837735;

  // aapt resource value: 0x7f0200e8
  static public int s_ic_subscribe_count_light = 2130837736;

  // aapt resource value: 0x7f0200e9
  static public int s_ic_subscribe_in = 2130837737;

  // aapt resource value: 0x7f0200ea
  static public int s_ic_subscribe_normal = 2130837738;

  // aapt resource value: 0x7f0200eb
  static public int s_ic_subscribe_pressed = 2130837739;

  // aapt resource value: 0x7f0200ec
  static public int s_ic_subscribed_in = 2130837740;

  // aapt resource value: 0x7f0200ed
  static public int s_ic_subscribed_normal = 2130837741;

  // aapt resource value: 0x7f0200ee
  static public int s_ic_subscribed_pressed = 2130837742;

  // aapt resource value: 0x7f0200ef
  static public int s_ic_up = 2130837743;

  // aapt resource value: 0x7f0200f0
  static public int s_ic_up_normal = 2130837744;

  // aapt resource value: 0x7f0200f1
  static public int s_ic_up_pressed = 2130837745;

  // aapt resource value: 0x7f0200f2
  static public int s_ic_video_count_dark = 2130837746;

  // aapt resource value: 0x7f0200f3
  static public int s_ic_video_count_light = 2130837747;

  // aapt resource value: 0x7f0200f4
  static public int s_ic_view_count_dark = 2130837748;

  // aapt resource value: 0x7f0200f5
  static public int s_ic_view_count_light = 2130837749;

  // aapt resource value: 0x7f0200f6
  static public int s_ic_views_dark = 2130837750;

  // aapt resource value: 0x7f0200f7
  static public int s_ic_views_light = 2130837751;

  // aapt resource value: 0x7f0200f8
  static public int s_icon_playlist_favorite_dark = 2130837752;

  // aapt resource value: 0x7f0200f9
  static public int s_icon_playlist_favorite_light = 2130837753;

  // aapt resource value: 0x7f0200fa
  static public int s_icon_playlist_later_dark = 2130837754;

  // aapt resource value: 0x7f0200fb
  static public int s_icon_playlist_later_light = 2130837755;

  // aapt resource value: 0x7f0200fc
  static public int s_icon_playlist_local_dark = 2130837756;

  // aapt resource value: 0x7f0200fd
  static public int s_icon_playlist_local_light = 2130837757;

  // aapt resource value: 0x7f0200fe
  static public int s_icon_playlist_mine_dark = 2130837758;

  // aapt resource value: 0x7f0200ff
  static public int s_icon_playlist_mine_light = 2130837759;

  // aapt resource value: 0x7f020100
  static public int s_icon_playlist_youtube_dark = 2130837760;

  // aapt resource value: 0x7f020101
  static public int s_icon_playlist_youtube_light = 2130837761;

  // aapt resource value: 0x7f020102
  static public int s_img_avatar = 2130837762;

  // aapt resource value: 0x7f020103
  static public int s_indicator_dark = 2130837763;

  // aapt resource value: 0x7f020104
  static public int s_indicator_light = 2130837764;

  // aapt resource value: 0x7f020105
  static public int s_player_brightness = 2130837765;

  // aapt resource value: 0x7f020106
  static public int s_player_close_normal = 2130837766;

  // aapt resource value: 0x7f020107
  static public int s_player_dropdown__pressed_bg = 2130837767;

  // aapt resource value: 0x7f020108
  static public int s_player_dropdown__pressed_triangle = 2130837768;

  // aapt resource value: 0x7f020109
  static public int s_player_dropdown_bg = 2130837769;

  // aapt resource value: 0x7f02010a
  static public int s_player_dropdown_item_bg = 2130837770;

  // aapt resource value: 0x7f02010b
  static public int s_player_dropdown_normal = 2130837771;

  // aapt resource value: 0x7f02010c
  static public int s_player_dropdown_selected = 2130837772;

  // aapt resource value: 0x7f02010d
  static public int s_player_max_normal = 2130837773;

  // aapt resource value: 0x7f02010e
  static public int s_player_min_normal = 2130837774;

  // aapt resource value: 0x7f02010f
  static public int s_player_next_normal = 2130837775;

  // aapt resource value: 0x7f020110
  static public int s_player_pause_normal = 2130837776;

  // aapt resource value: 0x7f020111
  static public int s_player_play_normal = 2130837777;

  // aapt resource value: 0x7f020112
  static public int s_player_play_pause = 2130837778;

  // aapt resource value: 0x7f020113
  static public int s_player_playlist_normal = 2130837779;

  // aapt resource value: 0x7f020114
  static public int s_player_popup_normal = 2130837780;

  // aapt resource value: 0x7f020115
  static public int s_player_pre_normal = 2130837781;

  // aapt resource value: 0x7f020116
  static public int s_player_progress = 2130837782;

  // aapt resource value: 0x7f020117
  static public int s_player_stop_normal = 2130837783;

  // aapt resource value: 0x7f020118
  static public int s_player_volumn = 2130837784;

  // aapt resource value: 0x7f020119
  static public int s_quick_player_bg = 2130837785;

  // aapt resource value: 0x7f02011a
  static public int s_shadow_left = 2130837786;

  // aapt resource value: 0x7f02011b
  static public int s_shadow_right = 2130837787;

  // aapt resource value: 0x7f02011c
  static public int s_subscribe_button_selector = 2130837788;

  // aapt resource value: 0x7f02011d
  static public int s_subscribed_button_selector = 2130837789;

  // aapt resource value: 0x7f02011e
  static public int s_video_detail_content_divider_dark = 2130837790;

  // aapt resource value: 0x7f02011f
  static public int s_video_detail_content_divider_light = 2130837791;

  // aapt resource value: 0x7f020120
  static public int s_video_detail_divider_dark = 2130837792;

  // aapt resource value: 0x7f020121
  static public int s_video_detail_divider_light = 2130837793;

  // aapt resource value: 0x7f020122
  static public int s_video_item_bg = 2130837794;

  /**
   * The class holds only static fields, so an instance carries no state. Being final, it cannot be
   * subclassed to add or override ids.
   */
  public R$drawable() {}
}

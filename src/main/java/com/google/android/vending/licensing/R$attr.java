/*
 * Lists integer IDs for attribute resources. Code passes them to theme and styled-attribute
 * lookups, which return whatever value the current theme or a view's XML assigns to that
 * attribute.
 */
package com.google.android.vending.licensing;

/**
 * All 173 fields are public static int and none is final, so each is a shared mutable variable. An
 * assignment anywhere changes what every later lookup resolves. They are not compile-time
 * constants, so none can serve as a switch case label.
 */
public final class R$attr {
	/**
	 * Values run from 0x7f010000 to 0x7f0100ac in declaration order. The top byte 0x7f marks the
	 * app's own package, the next byte 0x01 is the attribute type, and the low 16 bits are the
	 * entry index, so titleTextStyle is entry 0.
	 */
	public static int titleTextStyle = 0x7f010000;
	public static int subtitleTextStyle = 0x7f010001;
	public static int background = 0x7f010002;
	public static int backgroundSplit = 0x7f010003;
	public static int height = 0x7f010004;
	public static int divider = 0x7f010005;
	public static int actionBarTabStyle = 0x7f010006;
	public static int actionBarTabBarStyle = 0x7f010007;
	public static int actionBarTabTextStyle = 0x7f010008;
	public static int actionOverflowButtonStyle = 0x7f010009;
	/**
	 * As a worked decode, actionBarStyle is 0x7f01000a, so its entry index is 0x0a, which is 10.
	 * That matches its place as the eleventh field, counted from zero.
	 */
	public static int actionBarStyle = 0x7f01000a;
	public static int actionBarSplitStyle = 0x7f01000b;
	public static int actionBarWidgetTheme = 0x7f01000c;
	public static int actionBarSize = 0x7f01000d;
	public static int actionBarDivider = 0x7f01000e;
	public static int actionBarItemBackground = 0x7f01000f;
	public static int actionMenuTextAppearance = 0x7f010010;
	public static int actionMenuTextColor = 0x7f010011;
	public static int actionModeStyle = 0x7f010012;
	public static int actionModeCloseButtonStyle = 0x7f010013;
	public static int actionModeBackground = 0x7f010014;
	public static int actionModeSplitBackground = 0x7f010015;
	public static int actionModeCloseDrawable = 0x7f010016;
	public static int actionModeShareDrawable = 0x7f010017;
	public static int actionModePopupWindowStyle = 0x7f010018;
	public static int buttonStyleSmall = 0x7f010019;
	/**
	 * To read a themed value, pass the ID with a TypedValue to Theme.resolveAttribute. A false
	 * return means the current theme sets nothing for this attribute, so callers need a fallback.
	 */
	public static int selectableItemBackground = 0x7f01001a;
	public static int windowContentOverlay = 0x7f01001b;
	public static int textAppearanceLargePopupMenu = 0x7f01001c;
	public static int textAppearanceSmallPopupMenu = 0x7f01001d;
	public static int textAppearanceSmall = 0x7f01001e;
	public static int textColorPrimary = 0x7f01001f;
	public static int textColorPrimaryDisableOnly = 0x7f010020;
	public static int textColorPrimaryInverse = 0x7f010021;
	public static int spinnerItemStyle = 0x7f010022;
	public static int spinnerDropDownItemStyle = 0x7f010023;
	public static int searchAutoCompleteTextView = 0x7f010024;
	public static int searchDropdownBackground = 0x7f010025;
	public static int searchViewCloseIcon = 0x7f010026;
	public static int searchViewGoIcon = 0x7f010027;
	public static int searchViewSearchIcon = 0x7f010028;
	public static int searchViewVoiceIcon = 0x7f010029;
	public static int searchViewEditQuery = 0x7f01002a;
	public static int searchViewEditQueryBackground = 0x7f01002b;
	public static int searchViewTextField = 0x7f01002c;
	public static int searchViewTextFieldRight = 0x7f01002d;
	public static int textColorSearchUrl = 0x7f01002e;
	public static int searchResultListItemHeight = 0x7f01002f;
	public static int textAppearanceSearchResultTitle = 0x7f010030;
	public static int textAppearanceSearchResultSubtitle = 0x7f010031;
	public static int listPreferredItemHeightSmall = 0x7f010032;
	public static int listPreferredItemPaddingLeft = 0x7f010033;
	public static int listPreferredItemPaddingRight = 0x7f010034;
	public static int textAppearanceListItemSmall = 0x7f010035;
	/**
	 * windowMinWidthMajor and windowMinWidthMinor are separate IDs at 0x36 and 0x37, and each is
	 * looked up on its own.
	 */
	public static int windowMinWidthMajor = 0x7f010036;
	public static int windowMinWidthMinor = 0x7f010037;
	public static int dividerVertical = 0x7f010038;
	public static int actionDropDownStyle = 0x7f010039;
	public static int actionButtonStyle = 0x7f01003a;
	public static int homeAsUpIndicator = 0x7f01003b;
	public static int dropDownListViewStyle = 0x7f01003c;
	public static int popupMenuStyle = 0x7f01003d;
	public static int dropdownListPreferredItemHeight = 0x7f01003e;
	public static int actionSpinnerItemStyle = 0x7f01003f;
	/**
	 * The five window fields from here to windowSplitActionBar take consecutive entries 0x40 to
	 * 0x44.
	 */
	public static int windowNoTitle = 0x7f010040;
	public static int windowActionBar = 0x7f010041;
	public static int windowActionBarOverlay = 0x7f010042;
	public static int windowActionModeOverlay = 0x7f010043;
	public static int windowSplitActionBar = 0x7f010044;
	public static int listPopupWindowStyle = 0x7f010045;
	public static int activityChooserViewStyle = 0x7f010046;
	public static int activatedBackgroundIndicator = 0x7f010047;
	public static int dropDownHintAppearance = 0x7f010048;
	public static int navigationMode = 0x7f010049;
	public static int displayOptions = 0x7f01004a;
	/**
	 * title, subtitle, icon and logo are plain attribute IDs at entries 0x4b to 0x4e; the values
	 * they resolve to come from the theme or layout in use.
	 */
	public static int title = 0x7f01004b;
	public static int subtitle = 0x7f01004c;
	public static int icon = 0x7f01004d;
	public static int logo = 0x7f01004e;
	public static int backgroundStacked = 0x7f01004f;
	public static int customNavigationLayout = 0x7f010050;
	public static int homeLayout = 0x7f010051;
	public static int progressBarStyle = 0x7f010052;
	public static int indeterminateProgressStyle = 0x7f010053;
	public static int progressBarPadding = 0x7f010054;
	public static int itemPadding = 0x7f010055;
	public static int itemTextAppearance = 0x7f010056;
	public static int horizontalDivider = 0x7f010057;
	public static int verticalDivider = 0x7f010058;
	public static int headerBackground = 0x7f010059;
	public static int itemBackground = 0x7f01005a;
	public static int windowAnimationStyle = 0x7f01005b;
	public static int itemIconDisabledAlpha = 0x7f01005c;
	public static int preserveIconSpacing = 0x7f01005d;
	/**
	 * initialActivityCount is entry 0x5e, which is 94. Its ID says nothing about the number the
	 * attribute may hold, which is read only when the attribute is resolved.
	 */
	public static int initialActivityCount = 0x7f01005e;
	public static int expandActivityOverflowButtonDrawable = 0x7f01005f;
	public static int iconifiedByDefault = 0x7f010060;
	public static int queryHint = 0x7f010061;
	public static int mode = 0x7f010062;
	/**
	 * viewAbove through selectorDrawable occupy the contiguous block 0x63 to 0x6f, 13 entries.
	 */
	public static int viewAbove = 0x7f010063;
	public static int viewBehind = 0x7f010064;
	public static int behindOffset = 0x7f010065;
	public static int behindWidth = 0x7f010066;
	public static int behindScrollScale = 0x7f010067;
	public static int touchModeAbove = 0x7f010068;
	public static int touchModeBehind = 0x7f010069;
	public static int shadowDrawable = 0x7f01006a;
	public static int shadowWidth = 0x7f01006b;
	public static int fadeEnabled = 0x7f01006c;
	public static int fadeDegree = 0x7f01006d;
	public static int selectorEnabled = 0x7f01006e;
	public static int selectorDrawable = 0x7f01006f;
	/**
	 * From here the names switch to lower snake case, starting at entry 0x70, which is 112; the
	 * numbering continues without a gap.
	 */
	public static int header_style = 0x7f010070;
	public static int header_style_2 = 0x7f010071;
	public static int video_title_overflow_style = 0x7f010072;
	public static int video_duration_overflow_style = 0x7f010073;
	public static int video_above_text_style = 0x7f010074;
	public static int video_below_text_style = 0x7f010075;
	public static int drop_down_item_style = 0x7f010076;
	public static int video_title_quick_style = 0x7f010077;
	public static int subscriber_title_style = 0x7f010078;
	public static int description_style = 0x7f010079;
	public static int video_detail_block_style = 0x7f01007a;
	public static int video_detail_container_style = 0x7f01007b;
	public static int detail_title_style = 0x7f01007c;
	public static int filter_dropdown_style = 0x7f01007d;
	public static int filter_dropdown_item_style = 0x7f01007e;
	public static int more_btn_style = 0x7f01007f;
	public static int quick_title_style = 0x7f010080;
	/**
	 * The s_ic_ fields are not contiguous. Three sit at 0x81 to 0x83, and the rest follow the
	 * s_ac_ block at 0x92 to 0x9c. Code that picks these IDs by arithmetic on a prefix's first
	 * entry must account for that break.
	 */
	public static int s_ic_quick_add = 0x7f010081;
	public static int s_ic_repeat = 0x7f010082;
	public static int s_ic_playlist_type = 0x7f010083;
	public static int playlist_dropdown_item_style = 0x7f010084;
	public static int content_separator = 0x7f010085;
	public static int video_detail_divider_style = 0x7f010086;
	public static int comment_title_style = 0x7f010087;
	public static int comment_user_style = 0x7f010088;
	public static int comment_content_style = 0x7f010089;
	/**
	 * The eight s_ac_ fields take entries 0x8a to 0x91 with no gaps.
	 */
	public static int s_ac_search = 0x7f01008a;
	public static int s_ac_more = 0x7f01008b;
	public static int s_ac_orientation = 0x7f01008c;
	public static int s_ac_theme = 0x7f01008d;
	public static int s_ac_setting = 0x7f01008e;
	public static int s_ac_feedback = 0x7f01008f;
	public static int s_ac_rate = 0x7f010090;
	public static int s_ac_quit = 0x7f010091;
	public static int s_ic_views = 0x7f010092;
	public static int s_ic_like = 0x7f010093;
	public static int s_ic_dislike = 0x7f010094;
	public static int s_ic_subscribe_count = 0x7f010095;
	public static int s_ic_video_count = 0x7f010096;
	public static int s_ic_view_count = 0x7f010097;
	public static int s_ic_manage_add = 0x7f010098;
	public static int s_ic_manage_delete = 0x7f010099;
	public static int s_ic_manage_edit = 0x7f01009a;
	public static int s_ic_manage_play = 0x7f01009b;
	public static int s_ic_comment = 0x7f01009c;
	/**
	 * s_alert_error is entry 0x9d; it stands alone between the s_ic_ block and the shadow
	 * attributes.
	 */
	public static int s_alert_error = 0x7f01009d;
	/**
	 * The shadow block repeats color, radius, dx and dy for inner then outer, at 0x9e to 0xa5.
	 * Each outer ID is therefore its inner counterpart plus 4, for example 0x7f0100a2 against
	 * 0x7f01009e for the colors.
	 */
	public static int innerShadowColor = 0x7f01009e;
	public static int innerShadowRadius = 0x7f01009f;
	public static int innerShadowDx = 0x7f0100a0;
	public static int innerShadowDy = 0x7f0100a1;
	public static int outerShadowColor = 0x7f0100a2;
	public static int outerShadowRadius = 0x7f0100a3;
	public static int outerShadowDx = 0x7f0100a4;
	public static int outerShadowDy = 0x7f0100a5;
	/**
	 * typeface, the two outline fields and the stroke fields follow at 0xa6 onward.
	 */
	public static int typeface = 0x7f0100a6;
	public static int outlineForeground = 0x7f0100a7;
	public static int outlineBackground = 0x7f0100a8;
	public static int strokeWidth = 0x7f0100a9;
	public static int strokeMiter = 0x7f0100aa;
	public static int strokeColor = 0x7f0100ab;
	/**
	 * This last entry is 0xac, which is 172, so the class holds 173 attribute IDs, indexed from 0.
	 */
	public static int strokeJoinStyle = 0x7f0100ac;
}

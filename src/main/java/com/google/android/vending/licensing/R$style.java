/*
 * Maps style names to the integer resource IDs that Android resource lookups take, so code can
 * pass R$style.<name> wherever a style or theme reference is expected instead of writing a literal
 * number. The class holds only static int fields and no methods. Every value shares the high half
 * 0x7f0c and differs only in the low 16 bits. The fields are not final, so each use reads the
 * field at runtime rather than having the number inlined, and any assignment to one changes what
 * every later reader sees.
 */
package com.google.android.vending.licensing;

/**
 * Declared final so it cannot be subclassed; with no explicit constructor Java supplies a public
 * no-argument one, but every member is static, so an instance carries no state of its own.
 */
public final class R$style {
        /**
         * Because these fields are not constant expressions, a switch statement cannot use them as
         * case labels, so code that branches on a style ID has to compare against the field with
         * if/else instead.
         */
        public static int App_EditTextStyle = 0x7f0c0094;
        public static int App_Theme = 0x7f0c0095;
        /**
         * The triple-underscore names are distinct fields from the similarly named Theme_Sherlock
         * and TextAppearance_Sherlock entries further down and hold different IDs: for example
         * Sherlock___Theme is 0x7f0c0051 while Theme_Sherlock is 0x7f0c0054.
         */
        public static int Sherlock___TextAppearance_Small = 0x7f0c0046;
        public static int Sherlock___Theme = 0x7f0c0051;
        public static int Sherlock___Theme_DarkActionBar = 0x7f0c0053;
        public static int Sherlock___Theme_Light = 0x7f0c0052;
        public static int Sherlock___Widget_ActionBar = 0x7f0c0001;
        public static int Sherlock___Widget_ActionMode = 0x7f0c0016;
        public static int Sherlock___Widget_ActivityChooserView = 0x7f0c001e;
        public static int Sherlock___Widget_Holo_DropDownItem = 0x7f0c0029;
        public static int Sherlock___Widget_Holo_ListView = 0x7f0c0026;
        public static int Sherlock___Widget_Holo_Spinner = 0x7f0c0023;
        public static int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0c0033;
        public static int SuperActionButtonStyle = 0x7f0c008b;
        /**
         * Dark and light variants are separate entries, here 0x7f0c008d for dark and 0x7f0c008c
         * for light. The pairing exists only in the names and nothing in this class links the two
         * values, so code choosing by variant has to read the field for the variant it wants.
         */
        public static int SuperTitleTextStyle_dark = 0x7f0c008d;
        public static int SuperTitleTextStyle_light = 0x7f0c008c;
        /**
         * Entries are ordered by name, not by ID, so neighbouring lines can hold distant values:
         * TextAppearance_Sherlock is 0x7f0c004a, while the next line,
         * TextAppearance_Sherlock_Light_SearchResult, is 0x7f0c004e.
         */
        public static int TextAppearance_Sherlock = 0x7f0c004a;
        public static int TextAppearance_Sherlock_Light_SearchResult = 0x7f0c004e;
        public static int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f0c0050;
        public static int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f0c004f;
        public static int TextAppearance_Sherlock_Light_Small = 0x7f0c0048;
        public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0c0041;
        public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0c0043;
        public static int TextAppearance_Sherlock_SearchResult = 0x7f0c004b;
        public static int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f0c004d;
        public static int TextAppearance_Sherlock_SearchResult_Title = 0x7f0c004c;
        public static int TextAppearance_Sherlock_Small = 0x7f0c0047;
        public static int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0c0036;
        public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0c0039;
        public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0c003a;
        public static int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0c0037;
        public static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0c0038;
        public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0c003d;
        public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0c003e;
        public static int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0c003b;
        public static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0c003c;
        public static int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0c0049;
        public static int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0c0045;
        public static int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0c003f;
        public static int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0c0040;
        public static int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0c0042;
        public static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0c0044;
        /**
         * The five Theme_Sherlock entries hold the consecutive IDs 0x7f0c0054 through 0x7f0c0058.
         * In name order, though, NoActionBar (0x7f0c0057) is listed after Light_NoActionBar
         * (0x7f0c0058), so the line order does not follow the values.
         */
        public static int Theme_Sherlock = 0x7f0c0054;
        public static int Theme_Sherlock_Light = 0x7f0c0055;
        public static int Theme_Sherlock_Light_DarkActionBar = 0x7f0c0056;
        public static int Theme_Sherlock_Light_NoActionBar = 0x7f0c0058;
        public static int Theme_Sherlock_NoActionBar = 0x7f0c0057;
        /**
         * These four theme entries use the consecutive IDs 0x7f0c0090 through 0x7f0c0093, with the
         * light form of each pair one below the dark form: Light 0x90, Dark 0x91, Light_No_title
         * 0x92, Dark_No_title 0x93.
         */
        public static int Theme_SuperTube_Dark = 0x7f0c0091;
        public static int Theme_SuperTube_Dark_No_title = 0x7f0c0093;
        public static int Theme_SuperTube_Light = 0x7f0c0090;
        public static int Theme_SuperTube_Light_No_title = 0x7f0c0092;
        /**
         * Lowest entry in the class, with a low half of zero. Because of the 0x7f0c high half its
         * full value is still nonzero, so it never equals 0.
         */
        public static int Widget = 0x7f0c0000;
        public static int Widget_PagedListView_ListView = 0x7f0c0059;
        public static int Widget_Sherlock_ActionBar = 0x7f0c0002;
        public static int Widget_Sherlock_ActionBar_Solid = 0x7f0c0003;
        public static int Widget_Sherlock_ActionBar_TabBar = 0x7f0c000a;
        public static int Widget_Sherlock_ActionBar_TabText = 0x7f0c000d;
        public static int Widget_Sherlock_ActionBar_TabView = 0x7f0c0007;
        public static int Widget_Sherlock_ActionButton = 0x7f0c0010;
        public static int Widget_Sherlock_ActionButton_CloseMode = 0x7f0c0012;
        public static int Widget_Sherlock_ActionButton_Overflow = 0x7f0c0014;
        public static int Widget_Sherlock_ActionMode = 0x7f0c0017;
        public static int Widget_Sherlock_ActivityChooserView = 0x7f0c001f;
        public static int Widget_Sherlock_Button_Small = 0x7f0c0021;
        public static int Widget_Sherlock_DropDownItem_Spinner = 0x7f0c002a;
        public static int Widget_Sherlock_Light_ActionBar = 0x7f0c0004;
        public static int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0c0005;
        public static int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0c0006;
        public static int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0c000b;
        public static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0c000c;
        public static int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0c000e;
        public static int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0c000f;
        public static int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0c0008;
        public static int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0c0009;
        public static int Widget_Sherlock_Light_ActionButton = 0x7f0c0011;
        public static int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0c0013;
        public static int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0c0015;
        public static int Widget_Sherlock_Light_ActionMode = 0x7f0c0018;
        public static int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0c0019;
        public static int Widget_Sherlock_Light_ActivityChooserView = 0x7f0c0020;
        public static int Widget_Sherlock_Light_Button_Small = 0x7f0c0022;
        public static int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0c002b;
        public static int Widget_Sherlock_Light_ListPopupWindow = 0x7f0c001b;
        public static int Widget_Sherlock_Light_ListView_DropDown = 0x7f0c0028;
        public static int Widget_Sherlock_Light_PopupMenu = 0x7f0c001d;
        public static int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0c002d;
        public static int Widget_Sherlock_Light_ProgressBar = 0x7f0c002f;
        public static int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0c0031;
        public static int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0c0035;
        public static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0c0025;
        public static int Widget_Sherlock_ListPopupWindow = 0x7f0c001a;
        public static int Widget_Sherlock_ListView_DropDown = 0x7f0c0027;
        public static int Widget_Sherlock_PopupMenu = 0x7f0c001c;
        public static int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0c002c;
        public static int Widget_Sherlock_ProgressBar = 0x7f0c002e;
        public static int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0c0030;
        public static int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0c0034;
        public static int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0c0024;
        public static int Widget_Sherlock_TextView_SpinnerItem = 0x7f0c0032;
        /**
         * Same light-then-dark numbering as the theme entries: Widget_Styled_ActionBar_Light is
         * 0x7f0c008e and this dark form is 0x7f0c008f.
         */
        public static int Widget_Styled_ActionBar_Dark = 0x7f0c008f;
        public static int Widget_Styled_ActionBar_Light = 0x7f0c008e;
        /**
         * The list follows the character-code order of the names, where upper-case letters come
         * before lower-case ones, so the lower-case entries from here on close out the class.
         */
        public static int comment_content_style_dark = 0x7f0c008a;
        public static int comment_content_style_light = 0x7f0c0089;
        public static int comment_title_style_dark = 0x7f0c0086;
        public static int comment_title_style_light = 0x7f0c0085;
        public static int comment_user_style_dark = 0x7f0c0088;
        public static int comment_user_style_light = 0x7f0c0087;
        public static int content_separator_dark = 0x7f0c0075;
        public static int content_separator_light = 0x7f0c0074;
        public static int description_style_dark = 0x7f0c006a;
        public static int description_style_light = 0x7f0c0069;
        public static int detail_title_style_dark = 0x7f0c0068;
        public static int detail_title_style_light = 0x7f0c0067;
        public static int drop_down_dark = 0x7f0c006c;
        public static int drop_down_light = 0x7f0c006b;
        /**
         * A third variant beside the light (0x7f0c006b) and dark (0x7f0c006c) drop_down entries,
         * with its own ID 0x7f0c006d; it has no _dark or _light twin of its own.
         */
        public static int drop_down_reverse = 0x7f0c006d;
        public static int filter_divider = 0x7f0c007c;
        public static int filter_dropdown_item_style_dark = 0x7f0c0082;
        public static int filter_dropdown_item_style_light = 0x7f0c0081;
        public static int filter_dropdown_style_dark = 0x7f0c007e;
        public static int filter_dropdown_style_light = 0x7f0c007d;
        public static int header_style_dark = 0x7f0c0079;
        /**
         * The _2 entries are separate styles, not aliases of the plain ones: header_style_dark_2
         * is 0x7f0c007b while header_style_dark is 0x7f0c0079.
         */
        public static int header_style_dark_2 = 0x7f0c007b;
        public static int header_style_light = 0x7f0c0078;
        public static int header_style_light_2 = 0x7f0c007a;
        public static int more_btn_style_dark = 0x7f0c0077;
        public static int more_btn_style_light = 0x7f0c0076;
        public static int playlist_dropdown_item_style_dark = 0x7f0c0084;
        public static int playlist_dropdown_item_style_light = 0x7f0c0083;
        public static int quick_title_style_dark = 0x7f0c0080;
        public static int quick_title_style_light = 0x7f0c007f;
        public static int subscriber_title_dark = 0x7f0c0066;
        public static int subscriber_title_light = 0x7f0c0065;
        /**
         * Has no dark or light twin, so this single ID is the only one the class offers for this
         * name whichever variant is in use.
         */
        public static int super_rating_bar = 0x7f0c005a;
        public static int video_above_text_style_dark = 0x7f0c0060;
        public static int video_above_text_style_light = 0x7f0c005f;
        public static int video_below_text_style_dark = 0x7f0c0062;
        public static int video_below_text_style_light = 0x7f0c0061;
        public static int video_detail_block_dark = 0x7f0c0071;
        public static int video_detail_block_light = 0x7f0c0070;
        public static int video_detail_container_dark = 0x7f0c006f;
        public static int video_detail_container_light = 0x7f0c006e;
        public static int video_detail_divider_style_dark = 0x7f0c0073;
        public static int video_detail_divider_style_light = 0x7f0c0072;
        public static int video_duration_overflow_style_dark = 0x7f0c005e;
        public static int video_duration_overflow_style_light = 0x7f0c005d;
        public static int video_title_overflow_style_dark = 0x7f0c005c;
        public static int video_title_overflow_style_light = 0x7f0c005b;
        /**
         * Last entry by name but not by value: 0x7f0c0064 sits well below the highest ID in the
         * class, App_Theme at 0x7f0c0095.
         */
        public static int video_title_quick_dark = 0x7f0c0064;
        public static int video_title_quick_light = 0x7f0c0063;
}

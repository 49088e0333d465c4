/*
 * Holds a flat table of named int identifiers for styles and themes, with no methods or logic;
 * other code reads a value by naming the field on the class. The 150 values are distinct and
 * consecutive, stored in two runs: the top run covers 2131492954 to 2131493013, and the lower run
 * below it covers 2131492864 to 2131492953.
 */
package com.lantelor.superyoutube;

/**
 * The class is final and every member is static, so it is used only through the class name. The
 * fields are not final, so they are not compile-time constants. Other classes read the current
 * field value at run time instead of copying the number in, and these fields cannot serve as
 * switch case labels. Any assignment to a field changes the value for every reader.
 */
public final class StyleResourceIds
{
    /**
     * super_rating_bar has no light/dark partner and holds the lowest value of the top run,
     * 2131492954. That value follows directly after the last entry of the lower run.
     */
    public static int super_rating_bar = 2131492954;
    /**
     * In this run, each _light/_dark pair takes two adjacent values with light first. For example,
     * video_title_overflow_style_light is 2131492955 and the dark form is 2131492956. Code that
     * chooses a variant by theme therefore reads one of two neighbouring ids.
     */
    public static int video_title_overflow_style_light = 2131492955;
    public static int video_title_overflow_style_dark = 2131492956;
    public static int video_duration_overflow_style_light = 2131492957;
    public static int video_duration_overflow_style_dark = 2131492958;
    public static int video_above_text_style_light = 2131492959;
    public static int video_above_text_style_dark = 2131492960;
    public static int video_below_text_style_light = 2131492961;
    public static int video_below_text_style_dark = 2131492962;
    public static int video_title_quick_light = 2131492963;
    public static int video_title_quick_dark = 2131492964;
    public static int subscriber_title_light = 2131492965;
    public static int subscriber_title_dark = 2131492966;
    public static int detail_title_style_light = 2131492967;
    public static int detail_title_style_dark = 2131492968;
    public static int description_style_light = 2131492969;
    public static int description_style_dark = 2131492970;
    public static int drop_down_light = 2131492971;
    public static int drop_down_dark = 2131492972;
    /**
     * drop_down_reverse has no light or dark form. It takes 2131492973, the value directly after
     * drop_down_dark at 2131492972. The next pair then starts at 2131492974.
     */
    public static int drop_down_reverse = 2131492973;
    public static int video_detail_container_light = 2131492974;
    public static int video_detail_container_dark = 2131492975;
    public static int video_detail_block_light = 2131492976;
    public static int video_detail_block_dark = 2131492977;
    public static int video_detail_divider_style_light = 2131492978;
    public static int video_detail_divider_style_dark = 2131492979;
    public static int content_separator_light = 2131492980;
    public static int content_separator_dark = 2131492981;
    public static int more_btn_style_light = 2131492982;
    public static int more_btn_style_dark = 2131492983;
    public static int header_style_light = 2131492984;
    public static int header_style_dark = 2131492985;
    /**
     * The _2 pair follows the same light-then-dark order as the unnumbered header pair above it,
     * taking 2131492986 and 2131492987 directly after 2131492984 and 2131492985.
     */
    public static int header_style_light_2 = 2131492986;
    public static int header_style_dark_2 = 2131492987;
    /**
     * filter_divider is another unpaired entry at 2131492988. Pairing resumes with
     * filter_dropdown_style_light at 2131492989.
     */
    public static int filter_divider = 2131492988;
    public static int filter_dropdown_style_light = 2131492989;
    public static int filter_dropdown_style_dark = 2131492990;
    public static int quick_title_style_light = 2131492991;
    public static int quick_title_style_dark = 2131492992;
    public static int filter_dropdown_item_style_light = 2131492993;
    public static int filter_dropdown_item_style_dark = 2131492994;
    public static int playlist_dropdown_item_style_light = 2131492995;
    public static int playlist_dropdown_item_style_dark = 2131492996;
    public static int comment_title_style_light = 2131492997;
    public static int comment_title_style_dark = 2131492998;
    public static int comment_user_style_light = 2131492999;
    public static int comment_user_style_dark = 2131493000;
    public static int comment_content_style_light = 2131493001;
    public static int comment_content_style_dark = 2131493002;
    /**
     * SuperActionButtonStyle is unpaired at 2131493003. It sits between comment_content_style_dark
     * at 2131493002 and SuperTitleTextStyle_light at 2131493004.
     */
    public static int SuperActionButtonStyle = 2131493003;
    public static int SuperTitleTextStyle_light = 2131493004;
    public static int SuperTitleTextStyle_dark = 2131493005;
    public static int Widget_Styled_ActionBar_Light = 2131493006;
    public static int Widget_Styled_ActionBar_Dark = 2131493007;
    /**
     * The four theme fields form two light/dark pairs, 2131493008/2131493009 and
     * 2131493010/2131493011. Each No_title form follows the plain pair.
     */
    public static int Theme_SuperTube_Light = 2131493008;
    public static int Theme_SuperTube_Dark = 2131493009;
    public static int Theme_SuperTube_Light_No_title = 2131493010;
    public static int Theme_SuperTube_Dark_No_title = 2131493011;
    /**
     * App_EditTextStyle and App_Theme are unpaired. Together they take the two highest values in
     * the file, 2131493012 and 2131493013.
     */
    public static int App_EditTextStyle = 2131493012;
    public static int App_Theme = 2131493013;
    /**
     * Widget holds the smallest value in the file, 2131492864. The lower run counts up by one per
     * line from here to 2131492953, then continues at the top of the class. Every number from
     * 2131492864 to 2131493013 is used exactly once.
     */
    public static int Widget = 2131492864;
    /**
     * In this run a Light form does not always sit next to its plain form. For example,
     * Widget_Sherlock_ActionBar is 2131492866 and Widget_Sherlock_Light_ActionBar is 2131492868,
     * with the Solid entry between them at 2131492867. Inverse entries follow their Light forms.
     */
    public static int Sherlock___Widget_ActionBar = 2131492865;
    public static int Widget_Sherlock_ActionBar = 2131492866;
    public static int Widget_Sherlock_ActionBar_Solid = 2131492867;
    public static int Widget_Sherlock_Light_ActionBar = 2131492868;
    public static int Widget_Sherlock_Light_ActionBar_Solid = 2131492869;
    public static int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131492870;
    public static int Widget_Sherlock_ActionBar_TabView = 2131492871;
    public static int Widget_Sherlock_Light_ActionBar_TabView = 2131492872;
    public static int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131492873;
    public static int Widget_Sherlock_ActionBar_TabBar = 2131492874;
    public static int Widget_Sherlock_Light_ActionBar_TabBar = 2131492875;
    public static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131492876;
    public static int Widget_Sherlock_ActionBar_TabText = 2131492877;
    public static int Widget_Sherlock_Light_ActionBar_TabText = 2131492878;
    public static int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131492879;
    public static int Widget_Sherlock_ActionButton = 2131492880;
    public static int Widget_Sherlock_Light_ActionButton = 2131492881;
    public static int Widget_Sherlock_ActionButton_CloseMode = 2131492882;
    public static int Widget_Sherlock_Light_ActionButton_CloseMode = 2131492883;
    public static int Widget_Sherlock_ActionButton_Overflow = 2131492884;
    public static int Widget_Sherlock_Light_ActionButton_Overflow = 2131492885;
    public static int Sherlock___Widget_ActionMode = 2131492886;
    public static int Widget_Sherlock_ActionMode = 2131492887;
    public static int Widget_Sherlock_Light_ActionMode = 2131492888;
    public static int Widget_Sherlock_Light_ActionMode_Inverse = 2131492889;
    public static int Widget_Sherlock_ListPopupWindow = 2131492890;
    public static int Widget_Sherlock_Light_ListPopupWindow = 2131492891;
    public static int Widget_Sherlock_PopupMenu = 2131492892;
    public static int Widget_Sherlock_Light_PopupMenu = 2131492893;
    public static int Sherlock___Widget_ActivityChooserView = 2131492894;
    public static int Widget_Sherlock_ActivityChooserView = 2131492895;
    public static int Widget_Sherlock_Light_ActivityChooserView = 2131492896;
    public static int Widget_Sherlock_Button_Small = 2131492897;
    public static int Widget_Sherlock_Light_Button_Small = 2131492898;
    public static int Sherlock___Widget_Holo_Spinner = 2131492899;
    public static int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131492900;
    public static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131492901;
    public static int Sherlock___Widget_Holo_ListView = 2131492902;
    public static int Widget_Sherlock_ListView_DropDown = 2131492903;
    public static int Widget_Sherlock_Light_ListView_DropDown = 2131492904;
    public static int Sherlock___Widget_Holo_DropDownItem = 2131492905;
    public static int Widget_Sherlock_DropDownItem_Spinner = 2131492906;
    public static int Widget_Sherlock_Light_DropDownItem_Spinner = 2131492907;
    public static int Widget_Sherlock_PopupWindow_ActionMode = 2131492908;
    public static int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131492909;
    public static int Widget_Sherlock_ProgressBar = 2131492910;
    public static int Widget_Sherlock_Light_ProgressBar = 2131492911;
    public static int Widget_Sherlock_ProgressBar_Horizontal = 2131492912;
    public static int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131492913;
    /**
     * Widget_Sherlock_TextView_SpinnerItem has no Light counterpart in the class, unlike the
     * progress bar entries just above it. It is followed directly by the search text view group at
     * 2131492915.
     */
    public static int Widget_Sherlock_TextView_SpinnerItem = 2131492914;
    public static int Sherlock___Widget_SearchAutoCompleteTextView = 2131492915;
    public static int Widget_Sherlock_SearchAutoCompleteTextView = 2131492916;
    public static int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131492917;
    /**
     * The TextAppearance entries continue the same count without a gap. The last of them,
     * TextAppearance_Sherlock_Light_SearchResult_Subtitle, takes 2131492944, directly before the
     * theme group at 2131492945.
     */
    public static int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131492918;
    public static int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131492919;
    public static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131492920;
    public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131492921;
    public static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131492922;
    public static int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131492923;
    public static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131492924;
    public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131492925;
    public static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131492926;
    public static int TextAppearance_Sherlock_Widget_PopupMenu = 2131492927;
    public static int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131492928;
    public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131492929;
    public static int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131492930;
    public static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131492931;
    public static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131492932;
    public static int TextAppearance_Sherlock_Widget_DropDownItem = 2131492933;
    public static int Sherlock___TextAppearance_Small = 2131492934;
    public static int TextAppearance_Sherlock_Small = 2131492935;
    public static int TextAppearance_Sherlock_Light_Small = 2131492936;
    public static int TextAppearance_Sherlock_Widget_DropDownHint = 2131492937;
    public static int TextAppearance_Sherlock = 2131492938;
    public static int TextAppearance_Sherlock_SearchResult = 2131492939;
    public static int TextAppearance_Sherlock_SearchResult_Title = 2131492940;
    public static int TextAppearance_Sherlock_SearchResult_Subtitle = 2131492941;
    public static int TextAppearance_Sherlock_Light_SearchResult = 2131492942;
    public static int TextAppearance_Sherlock_Light_SearchResult_Title = 2131492943;
    public static int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131492944;
    /**
     * The three names with the triple underscore come before the public theme names. They take
     * 2131492945 to 2131492947, and Theme_Sherlock starts at 2131492948.
     */
    public static int Sherlock___Theme = 2131492945;
    public static int Sherlock___Theme_Light = 2131492946;
    public static int Sherlock___Theme_DarkActionBar = 2131492947;
    public static int Theme_Sherlock = 2131492948;
    public static int Theme_Sherlock_Light = 2131492949;
    public static int Theme_Sherlock_Light_DarkActionBar = 2131492950;
    public static int Theme_Sherlock_NoActionBar = 2131492951;
    public static int Theme_Sherlock_Light_NoActionBar = 2131492952;
    /**
     * Widget_PagedListView_ListView closes the lower run at 2131492953, one below
     * super_rating_bar. Because the whole range 2131492864 to 2131493013 is taken, a new field
     * needing a distinct value must use a number outside it.
     */
    public static int Widget_PagedListView_ListView = 2131492953;
}

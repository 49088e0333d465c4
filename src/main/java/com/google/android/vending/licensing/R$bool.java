/*
 * Gives integer IDs for eight boolean resources; Resources.getBoolean turns an ID into the
 * configured true or false value.
 */
package com.google.android.vending.licensing;

public final class R$bool {
	public static int abs__action_bar_embed_tabs = 0x7f070000;
	public static int abs__split_action_bar_is_narrow = 0x7f070001;
	public static int abs__action_bar_expanded_action_views_exclusive = 0x7f070002;
	public static int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f070003;
	public static int abs__config_actionMenuItemAllCaps = 0x7f070004;
	public static int abs__config_allowActionMenuItemTextWithIcon = 0x7f070005;
	/**
	 * Type byte 0x07 marks booleans, and these two fields are entries 6 and 7, the last in the
	 * class.
	 */
	public static int ga_autoActivityTracking = 0x7f070006;
	public static int ga_reportUncaughtExceptions = 0x7f070007;
}

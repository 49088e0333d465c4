/*
 * Maps string and array resource names to integer ids through public static fields that are not
 * final. The 25 fields cover each id from 2131558400 to 2131558424 exactly once. Most settings
 * come as a _key and _value pair with adjacent ids.
 */
package com.lantelor.superyoutube;

public final class StringResources {
	public static int category_list = 2131558400;
	public static int category_icon_list = 2131558401;
	public static int feed_type_key = 2131558402;
	public static int feed_type_value = 2131558403;
	public static int feed_time_key = 2131558404;
	public static int feed_time_value = 2131558405;
	public static int cate_time_key = 2131558406;
	public static int cate_time_value = 2131558407;
	public static int cate_order_key = 2131558408;
	public static int cate_order_value = 2131558409;
	public static int search_type_key = 2131558410;
	public static int search_type_value = 2131558411;
	/**
	 * The search_order ids, 2131558415 and 2131558416, follow search_time (413 and 414) and
	 * channel_type_value (412), so the declaration order differs from the id order.
	 */
	public static int search_order_key = 2131558415;
	public static int search_order_value = 2131558416;
	public static int search_time_key = 2131558413;
	public static int search_time_value = 2131558414;
	/**
	 * This is the only _value field that has neither a _key nor an _entry partner.
	 */
	public static int channel_type_value = 2131558412;
	public static int video_quality_entry = 2131558417;
	public static int video_quality_value = 2131558418;
	public static int video_back_action_entry = 2131558419;
	public static int video_back_action_value = 2131558420;
	public static int region_entry = 2131558421;
	public static int region_value = 2131558422;
	public static int popup_ids = 2131558423;
	public static int popup_values = 2131558424;
}

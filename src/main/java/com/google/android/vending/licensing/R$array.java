/*
 * Maps the names of array resources to integer IDs; code passes an ID to Resources to fetch the
 * array's contents.
 */
package com.google.android.vending.licensing;

public final class R$array {
	/**
	 * Each ID packs package byte 0x7f, type byte 0x0d and a 16-bit entry index, so category_list
	 * decodes to index 0.
	 */
	public static int category_list = 0x7f0d0000;
	public static int category_icon_list = 0x7f0d0001;
	public static int feed_type_key = 0x7f0d0002;
	public static int feed_type_value = 0x7f0d0003;
	public static int feed_time_key = 0x7f0d0004;
	public static int feed_time_value = 0x7f0d0005;
	public static int cate_time_key = 0x7f0d0006;
	public static int cate_time_value = 0x7f0d0007;
	public static int cate_order_key = 0x7f0d0008;
	public static int cate_order_value = 0x7f0d0009;
	public static int search_type_key = 0x7f0d000a;
	public static int search_type_value = 0x7f0d000b;
	/**
	 * The index rises by one per field in declaration order, from 0 here to 0x18, which is 24, at
	 * popup_values, giving 25 IDs. Looking a field up by its position therefore works only while
	 * that order holds.
	 */
	public static int channel_type_value = 0x7f0d000c;
	public static int search_time_key = 0x7f0d000d;
	public static int search_time_value = 0x7f0d000e;
	public static int search_order_key = 0x7f0d000f;
	public static int search_order_value = 0x7f0d0010;
	public static int video_quality_entry = 0x7f0d0011;
	public static int video_quality_value = 0x7f0d0012;
	public static int video_back_action_entry = 0x7f0d0013;
	public static int video_back_action_value = 0x7f0d0014;
	public static int region_entry = 0x7f0d0015;
	public static int region_value = 0x7f0d0016;
	public static int popup_ids = 0x7f0d0017;
	public static int popup_values = 0x7f0d0018;
}

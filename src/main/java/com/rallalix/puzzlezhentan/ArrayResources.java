/*
 * Holds three array resource IDs under type byte 0x06, at indexes 0 to 2.
 */
package com.rallalix.puzzlezhentan;

public final class ArrayResources {
	public static final int umeng_fb_contact_key_array = 0x7f060000;
	public static final int umeng_fb_contact_type_array = 0x7f060001;
	public static final int umeng_fb_tabs_title = 0x7f060002;
}

/*
 * Holds twelve dimension resource IDs under type byte 0x08, at indexes 0 to 0x0b, listed in name
 * order.
 */
package com.rallalix.puzzlezhentan;

public final class DimenResources {
	public static final int alphabet_size = 0x7f080000;
	public static final int bottom_height_main_dimen = 0x7f080001;
	public static final int top_height_main_dimen = 0x7f080002;
	public static final int umeng_fb_item_content_size = 0x7f080003;
	public static final int umeng_fb_item_height = 0x7f080004;
	public static final int umeng_fb_item_line_height = 0x7f080005;
	public static final int umeng_fb_item_time_size = 0x7f080006;
	public static final int umeng_fb_normal_size = 0x7f080007;
	public static final int umeng_fb_record_btn_text_size = 0x7f080008;
	public static final int umeng_fb_spinner_padding_left = 0x7f080009;
	public static final int umeng_socialize_pad_window_height = 0x7f08000a;
	/**
	 * Index 0x0b is 11, the highest here, so the run of twelve has no gap.
	 */
	public static final int umeng_socialize_pad_window_width = 0x7f08000b;
}

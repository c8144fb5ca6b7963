/*
 * Holds int constants for color resource IDs, all sharing package byte 0x7f and type byte 0x07, so
 * only the low 16 bits tell them apart. The 86 entries take indexes 0 through 0x55 in one unbroken
 * run and are listed in name order, so each index is one above the line before. These are static
 * final int fields set from literals, which makes them compile-time constants. Code that reads
 * them takes in the value itself when it is compiled, so a changed value here reaches that code
 * only after it is compiled again.
 */
package com.rallalix.puzzlezhentan;

public final class ColorResources {
	/**
	 * Index 0 opens the run; 0x7f070000 splits into package 0x7f, type 0x07 and entry 0x0000.
	 */
	public static final int after_redo_skip = 0x7f070000;
	public static final int after_redo_skip_dark = 0x7f070001;
	public static final int all_background_color_night = 0x7f070002;
	public static final int analysis = 0x7f070003;
	public static final int analysis_what = 0x7f070004;
	public static final int answered_question_text = 0x7f070005;
	public static final int background_day = 0x7f070006;
	public static final int background_init = 0x7f070007;
	public static final int black = 0x7f070008;
	public static final int black_overlay = 0x7f070009;
	public static final int blue = 0x7f07000a;
	public static final int border_night = 0x7f07000b;
	public static final int button = 0x7f07000c;
	public static final int button_back = 0x7f07000d;
	public static final int class_selector_background = 0x7f07000e;
	public static final int collect = 0x7f07000f;
	/**
	 * Names starting with d_ sort before dark because the underscore comes before lowercase
	 * letters; the ID still rises by one here, 0x10 being entry 16.
	 */
	public static final int d_analysisButtonText = 0x7f070010;
	public static final int d_answer_question = 0x7f070011;
	public static final int d_big_head = 0x7f070012;
	public static final int d_collectionButtonText = 0x7f070013;
	public static final int d_helpButtonLayout = 0x7f070014;
	public static final int d_score = 0x7f070015;
	public static final int d_small_head = 0x7f070016;
	/**
	 * Entries prefixed dark run from here at 0x17 (23) through 0x20 (32), ten colors in a row.
	 */
	public static final int dark = 0x7f070017;
	public static final int dark_analysis = 0x7f070018;
	public static final int dark_answer_button = 0x7f070019;
	public static final int dark_font = 0x7f07001a;
	public static final int dark_incomment = 0x7f07001b;
	public static final int dark_redo = 0x7f07001c;
	public static final int dark_skipxxw = 0x7f07001d;
	public static final int dark_submit = 0x7f07001e;
	public static final int dark_testfriend_button = 0x7f07001f;
	public static final int dark_wrong = 0x7f070020;
	public static final int ensure_btn = 0x7f070021;
	public static final int gray = 0x7f070022;
	public static final int green = 0x7f070023;
	public static final int green_text = 0x7f070024;
	public static final int had_nocomment = 0x7f070025;
	public static final int helplayout = 0x7f070026;
	public static final int incomment = 0x7f070027;
	public static final int inside_ziti = 0x7f070028;
	public static final int lightgray = 0x7f070029;
	public static final int line = 0x7f07002a;
	public static final int main_background = 0x7f07002b;
	public static final int none = 0x7f07002c;
	public static final int not_answer = 0x7f07002d;
	public static final int on_button = 0x7f07002e;
	public static final int orange = 0x7f07002f;
	public static final int out_k = 0x7f070030;
	public static final int red = 0x7f070031;
	public static final int redo = 0x7f070032;
	public static final int right_1 = 0x7f070033;
	public static final int section_answered_question_index = 0x7f070034;
	public static final int section_not_answered_question_index = 0x7f070035;
	public static final int setting_background = 0x7f070036;
	public static final int skipxxw = 0x7f070037;
	public static final int submit = 0x7f070038;
	public static final int tb_munion_item_force = 0x7f070039;
	public static final int text_color = 0x7f07003a;
	public static final int title_background = 0x7f07003b;
	public static final int trans_white = 0x7f07003c;
	/**
	 * The entries sharing this prefix run from 0x3d to 0x51, 21 IDs, inside the same type byte as
	 * the rest.
	 */
	public static final int umeng_fb_audo_dialog_bg = 0x7f07003d;
	public static final int umeng_fb_background = 0x7f07003e;
	public static final int umeng_fb_gray = 0x7f07003f;
	public static final int umeng_fb_lightblue = 0x7f070040;
	public static final int umeng_fb_line = 0x7f070041;
	public static final int umeng_fb_secondary_text_light = 0x7f070042;
	public static final int umeng_fb_tab_bg_pressed = 0x7f070043;
	public static final int umeng_fb_white = 0x7f070044;
	public static final int umeng_socialize_color_group = 0x7f070045;
	public static final int umeng_socialize_comments_bg = 0x7f070046;
	public static final int umeng_socialize_divider = 0x7f070047;
	public static final int umeng_socialize_edit_bg = 0x7f070048;
	public static final int umeng_socialize_grid_divider_line = 0x7f070049;
	public static final int umeng_socialize_list_item_bgcolor = 0x7f07004a;
	public static final int umeng_socialize_list_item_textcolor = 0x7f07004b;
	public static final int umeng_socialize_text_friends_list = 0x7f07004c;
	public static final int umeng_socialize_text_share_content = 0x7f07004d;
	public static final int umeng_socialize_text_time = 0x7f07004e;
	public static final int umeng_socialize_text_title = 0x7f07004f;
	public static final int umeng_socialize_text_ucenter = 0x7f070050;
	public static final int umeng_socialize_ucenter_bg = 0x7f070051;
	public static final int video_ad_btn = 0x7f070052;
	public static final int white = 0x7f070053;
	public static final int wrong = 0x7f070054;
	/**
	 * Highest index, 0x55 or 85, which together with index 0 accounts for all 86 entries.
	 */
	public static final int wrong_1 = 0x7f070055;
}
